package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl2 {
    public int flags;
    public int index;
    public final EarnEntranceRepository source;
    public int state;

    public ResumeContinuation2(EarnEntranceRepository earnEntranceRepository, ContinuationImpl2 continuation) {
        super(continuation);
        this.source = earnEntranceRepository;
    }

    public Object result;
    public AnalyticsQueueState scratch;

    /**
     * Sets the sign bit of flags before re-entering loadStats, marking that call as a resume of
     * this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.loadStats(this);
    }
}
