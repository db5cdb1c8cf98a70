/*
 * Suspension frame for UserMineRepositoryImpl.loadStoreUserInfo. It keeps that function's state
 * holder, profile and profile id across suspension. On resumption it stores the result, flags the
 * state and calls loadStoreUserInfo again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class UserProfileContinuation extends ContinuationImpl {
    public MultiRoleHolder stateHolder;
    public UserMineProfileResp profile;
    public Long profileId;
    public Object result;
    public int state;
    public final UserMineRepositoryImpl repository;

    public UserProfileContinuation(UserMineRepositoryImpl userMineRepositoryImpl, Continuation continuation2) {
        super(continuation2);
        this.repository = userMineRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ServiceException {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadStoreUserInfo(this);
    }
}
