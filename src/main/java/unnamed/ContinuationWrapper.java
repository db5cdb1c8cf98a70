package unnamed;

public final class ContinuationWrapper extends ContinuationImpl2 {
    public int flags;
    public final AnalyticsEventPipeline owner;

    public ContinuationWrapper(AnalyticsEventPipeline analyticsEventPipeline, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = analyticsEventPipeline;
    }

    public Object result;

    /**
     * Sets the sign bit of flags so rescheduleFromDatabase treats the call as resuming this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.rescheduleFromDatabase(this);
    }
}
