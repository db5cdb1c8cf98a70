/*
 * Suspension frame for collector.emit: on resume it saves the result, sets label's sign bit so
 * emit treats the call as a resumption, and re-enters emit with a null value and itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelFlowEmitter collector;

    public EmitContinuation(ChannelFlowEmitter channelFlowEmitter, Continuation continuation) {
        super(continuation);
        this.collector = channelFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
