package unnamed;

public final class SuspendRestartContinuation extends ContinuationImpl2 {
    public int resultBits;
    public Object result;
    public final CenterSessionManager owner;

    public SuspendRestartContinuation(CenterSessionManager centerSessionManager, ContinuationImpl2 continuation) {
        super(continuation);
        owner = centerSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit so that refreshSession sees a resume with this continuation instead of
        // a fresh call.
        this.resultBits |= Integer.MIN_VALUE;
        return owner.refreshSession(null, this);
    }
}
