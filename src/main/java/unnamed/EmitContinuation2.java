/*
 * Resumption frame for BindMobileFlowCollector.emit. invokeSuspend keeps the resumed value in
 * result, sets label's high bit and re-enters emit with a null value and this frame.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class EmitContinuation2 extends ContinuationImpl {
    public final BindMobileFlowCollector owner;
    public Object result;
    public int label;

    public EmitContinuation2(BindMobileFlowCollector bindMobileFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = bindMobileFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
