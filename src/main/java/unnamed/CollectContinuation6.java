/*
 * Carries the state of a suspended flow.collect call: when resumed, invokeSuspend stores the
 * result, sets the sign bit of labelFlags and calls collect again with this object.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation6 extends ContinuationImpl {
    public final SwitchingFlow flow;
    public Object result;
    public int labelFlags;

    public CollectContinuation6(final SwitchingFlow switchingFlow, final Continuation continuation) {
        super(continuation);
        flow = switchingFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        labelFlags |= 0x80000000;
        return flow.collect(null, this);
    }
}
