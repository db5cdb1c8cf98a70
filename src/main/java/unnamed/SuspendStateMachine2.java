/*
 * Continuation frame for TrackerUploader.uploadPending. Its fields carry the suspended state, so
 * resuming re-enters the same method with this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateMachine2 extends ContinuationImpl {
    public int continuationFlags;
    public Object result;
    public final TrackerUploader owner;
    public int phase;
    public int stepIndex;
    public CollectorRef collectorRef;
    public StateSource stateSource;
    public TrackerInFlightBatch sourceA;
    public TrackerInFlightBatch sourceB;

    public SuspendStateMachine2(TrackerUploader trackerUploader, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = trackerUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, so uploadPending reuses it rather than
        // creating a new one.
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.uploadPending(null, this);
    }
}
