/*
 * Holds the coroutine state of MeasurementRecordStore.uploadMeasurement, keeping the record,
 * device, name, session, active device and record, and timestamp across suspensions. On resume,
 * invokeSuspend stores the result and sets the high bit of label to mark a resumed call. It then
 * re-enters uploadMeasurement with null for both arguments.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class UploadMeasurementContinuation extends ContinuationImpl {
    public MeasurementRecord record;
    public Device device;
    public String name;
    public UploadSession session;
    public Device activeDevice;
    public MeasurementRecord activeRecord;
    public long timestamp;
    public Object result;
    public int label;
    public final MeasurementRecordStore owner;

    public UploadMeasurementContinuation(MeasurementRecordStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadMeasurement(null, null, this);
    }
}
