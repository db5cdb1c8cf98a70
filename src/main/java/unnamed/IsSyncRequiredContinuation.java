/*
 * Suspension frame for MeasurementRecordStore.isSyncRequired; it keeps no local state, only the
 * resumed result and a flag word.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class IsSyncRequiredContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final MeasurementRecordStore owner;

    public IsSyncRequiredContinuation(MeasurementRecordStore measurementRecordStore, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = measurementRecordStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        // The method is re-entered with this frame as its only argument, and its result, which may
        // be the suspended marker again, is returned unchanged.
        return this.owner.isSyncRequired(this);
    }
}
