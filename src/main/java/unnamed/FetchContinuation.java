/*
 * Continuation for ScaleMeasurementRepository.uploadEntry. Its public fields are storage that the
 * method can fill and read across suspensions, and each resumption re-enters uploadEntry with this
 * same object.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public MeasurementSource source;
    public Object spilledObject;
    public DismissCallback callback;
    public ScaleMeasurementRepository repository;
    public Object spilledValue;
    public IotMeasurementCreateResp createResp;
    public JsonObject body;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public Object result;
    public int label;
    public final ScaleMeasurementRepository owner;

    public FetchContinuation(ScaleMeasurementRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        // Setting the sign bit marks the continuation as in use, so uploadEntry reuses it instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.uploadEntry(null, this);
        // The suspended marker is passed through unchanged, and any other outcome is wrapped in
        // Result3 before it goes back to the resumer.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : new Result3(result);
    }
}
