/*
 * Suspension state for MeasurementRecordStore.syncProfile, keeping two profiles, the resume result
 * and a label across suspension points.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class PairContinuation extends ContinuationImpl {
    public ScaleUserProfile first;
    public int label;
    public ScaleUserProfile second;
    public Object result;
    public final MeasurementRecordStore this$0;

    public PairContinuation(MeasurementRecordStore measurementRecordStore, Continuation completion) {
        super(completion);
        this.this$0 = measurementRecordStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as a resumption. syncProfile is then re-entered
        // with null and this continuation, so it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncProfile(null, this);
    }
}
