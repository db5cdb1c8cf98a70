/*
 * Keeps the coroutine state of ScaleMeasurementRepository.fetchDetail between suspensions,
 * including the response, parser and result slots.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FetchContinuation2 extends ContinuationImpl {
    public IotMeasurementLatestResp callback;
    public final ScaleMeasurementRepository owner;
    public Object result;
    public ScaleResultParser requestState;
    public int label;

    public FetchContinuation2(ScaleMeasurementRepository scaleMeasurementRepository, Continuation continuation) {
        super(continuation);
        this.owner = scaleMeasurementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which the Kotlin coroutine state machine reads as a resume,
        // then re-enters fetchDetail with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetail(null, this);
    }
}
