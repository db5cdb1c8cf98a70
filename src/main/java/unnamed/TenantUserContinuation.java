/*
 * Resumption frame for UserTenantRepository.readCachedTenantUser. invokeSuspend stores the resumed
 * value, sets label's high bit and re-enters that method with a null argument and this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class TenantUserContinuation extends ContinuationImpl {
    public final UserTenantRepository owner;
    public Object result;
    public int label;

    public TenantUserContinuation(UserTenantRepository userTenantRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = userTenantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.readCachedTenantUser(null, this);
    }
}
