/*
 * Continuation frame for AnalyticsEventPipeline.uploadUnderLock; resuming stores the result, sets
 * the label's sign bit to mark the resume, and calls back into uploadUnderLock with a null
 * argument and this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation3 extends ContinuationImpl {

    public int label;
    public Object result;
    public final AnalyticsEventPipeline owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        return AnalyticsEventPipeline.uploadUnderLock(owner, null, this);
    }

    public ResumeContinuation3(AnalyticsEventPipeline analyticsRealm, Continuation continuationImpl) {
        super(continuationImpl);
        owner = analyticsRealm;
    }
}
