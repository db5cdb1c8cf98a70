/*
 * Continuation for a suspended Flow4.collect call that holds the resumed value and a label state
 * counter.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation7 extends ContinuationImpl {
    public final Flow4 flow;
    public int label;
    public Object result;

    public CollectContinuation7(Flow4 flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters collect with a null first argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
