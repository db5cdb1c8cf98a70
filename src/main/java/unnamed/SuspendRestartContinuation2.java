/*
 * Resumption state for UserTenantRepository.load. On resume, invokeSuspend stores the outcome in
 * result and calls load again with this object, and load reads label and result to continue.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
/**
 * Continuation for {@code UserTenantRepository.load}, capturing the raw result.
 */
public final class SuspendRestartContinuation2 extends ContinuationImpl {
    public final UserTenantRepository owner;
    public Object result;
    public int label;

    public SuspendRestartContinuation2(UserTenantRepository owner,
            Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit marks this continuation as resumed, so load can tell it is
        // re-entering rather than starting fresh. The low bits still hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
