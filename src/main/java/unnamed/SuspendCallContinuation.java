package unnamed;


import kotlin.coroutines.Continuation;
public final class SuspendCallContinuation extends ContinuationImpl2 {
    public DismissCallback scope;
    public Object result;
    public int state;

    public SuspendCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the re-entered call reuses
        // it instead of starting over.
        this.state |= Integer.MIN_VALUE;
        return BitStreamUtils.runWithTimeout(0L, null, this);
    }
}
