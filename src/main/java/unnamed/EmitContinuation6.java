/*
 * Holds the state of a suspended FlowCollector.emit call. On resumption it stores the result, sets
 * the sign bit of label, and re-enters emit with a null value and itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
public final class EmitContinuation6 extends ContinuationImpl {
    public FlowCollector upstream;
    public Object current;
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitContinuation6(FlowCollector flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
