/*
 * Coroutine state object for AnalyticsEventPipeline.rescheduleFromDatabase, which keeps the
 * resumed result and re-enters that method with itself so it can continue where it suspended.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationWrapper extends ContinuationImpl {
    public int flags;
    public final AnalyticsEventPipeline owner;

    public ContinuationWrapper(AnalyticsEventPipeline analyticsEventPipeline, Continuation continuation) {
        super(continuation);
        this.owner = analyticsEventPipeline;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of flags to mark that this call is a resume, not a fresh start.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.rescheduleFromDatabase(this);
    }
}
