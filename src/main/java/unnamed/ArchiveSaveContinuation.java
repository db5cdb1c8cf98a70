/*
 * Resumption frame for MeasurementRecordStore.saveArchive; its ScaleUserProfile result slot is
 * never written here.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ArchiveSaveContinuation extends ContinuationImpl {
    public final MeasurementRecordStore owner;
    public Object value;
    public ScaleUserProfile result;
    public int label;

    public ArchiveSaveContinuation(MeasurementRecordStore measurementRecordStore, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = measurementRecordStore;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The resumed value is stored first. Then label's high bit is set before saveArchive is
        // re-entered with null arguments and this frame.
        this.label |= 0x80000000;
        return this.owner.saveArchive(null, null, this);
    }
}
