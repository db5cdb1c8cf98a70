/*
 * Continuation frame for ScaleMeasurementRepository.ensureDeviceBound: on resume it stores the
 * result, sets the top bit of label, and calls that method again with this frame as its
 * continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class InvokeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScaleMeasurementRepository owner;

    public InvokeSuspendContinuation(ScaleMeasurementRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.ensureDeviceBound(this);
    }
}
