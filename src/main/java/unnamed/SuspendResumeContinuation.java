/*
 * Coroutine continuation for loadTenantMeta: on resume it stores the result and calls
 * loadTenantMeta again with itself.
 */
package unnamed;

public final class SuspendResumeContinuation extends BaseSuspendContinuation {
    public final UserMineRepositoryImpl owner;
    public Object result;
    public int label;

    public SuspendResumeContinuation(UserMineRepositoryImpl userMineRepositoryImpl, BaseSuspendContinuation completion) {
        super(completion);
        this.owner = userMineRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTenantMeta(null, this);
    }
}
