/*
 * Holds the resume point for a suspended collect on TransformingFlow2: L$0 to L$2 keep saved
 * locals, and each resume stores the result, sets the top bit of label and calls collect again
 * with this object, returning what collect returns.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
public final class CollectContinuation5 extends ContinuationImpl {
    public Object value;
    public int label;
    public TransformingFlow2 L$0;
    public FlowCollector L$1;
    public CollectContext L$2;
    public final TransformingFlow2 flow;


    public CollectContinuation5(TransformingFlow2 flowCapture, Continuation continuation) {
        super(continuation);
        flow = flowCapture;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.value = response;
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
