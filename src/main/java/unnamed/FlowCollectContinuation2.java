/*
 * Keeps a suspended collect on a MutableStateFlow resumable: the public fields store its saved
 * locals, and invokeSuspend records the result, sets the top bit of label and re-enters
 * source.collect with this continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;
public final class FlowCollectContinuation2 extends ContinuationImpl {
    public MutableStateFlow flow;
    public FlowCollector collector;
    public CollectTarget target;
    public CollectState state;
    public Object value;
    public Object result;
    public int label;
    public final MutableStateFlow source;



    public FlowCollectContinuation2(MutableStateFlow stateFlow, Continuation continuation) {
        super(continuation);
        source = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        label |= 0x80000000;
        this.source.collect(null, this);
        // Whatever collect returns is dropped; the suspended marker is returned on every resume.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
