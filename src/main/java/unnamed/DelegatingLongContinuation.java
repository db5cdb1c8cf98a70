/*
 * Keeps the state of a suspended ScaleMeasurementRepository.isUploadAllowed call between
 * resumptions, with J$0, I$0, result and label as public fields on this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class DelegatingLongContinuation extends ContinuationImpl {
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final ScaleMeasurementRepository owner;

    public DelegatingLongContinuation(ScaleMeasurementRepository scaleMeasurementRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = scaleMeasurementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume, the value is stored, label gets its sign bit set, and isUploadAllowed is
        // re-entered with 0L and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isUploadAllowed(0L, this);
    }
}
