/*
 * Suspension frame for UserTenantRepository.saveCachedTenantUser; it keeps a string and a
 * repository reference across suspensions, next to the resumed result and a flag word.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SaveCachedTenantUserContinuation extends ContinuationImpl {
    public String label;
    /**
     * Mutable slot, separate from the final repository field; invokeSuspend always calls through
     * repository, not through this one.
     */
    public UserTenantRepository owner;
    public Object result;
    public int flags;
    public final UserTenantRepository repository;

    public SaveCachedTenantUserContinuation(UserTenantRepository userTenantRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.repository = userTenantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        return this.repository.saveCachedTenantUser(null, null, this);
    }
}
