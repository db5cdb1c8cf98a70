/*
 * Saves fetchHistory's loop counters, parser, page response and label between suspensions, letting
 * the repository's paged history fetch continue where it left off.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FlowResumeContinuation extends ContinuationImpl {
    public int index;
    public int count;
    public ScaleResultParser source;
    public IotPageResp target;
    public Object result;
    public int label;
    public final ScaleMeasurementRepository owner;

    public FlowResumeContinuation(ScaleMeasurementRepository scaleMeasurementRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = scaleMeasurementRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchHistory reads its saved fields and not the zero
        // arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHistory(0, 0, this);
    }
}
