/*
 * Resumption point for a suspended FlowOwner.warmUpAfterDelay call. It keeps only the result and
 * label, and re-enters the method with a zero delay and itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowOwner owner;

    public SuspendedContinuation(FlowOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.warmUpAfterDelay(0L, this);
    }
}
