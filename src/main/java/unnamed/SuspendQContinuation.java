package unnamed;

public final class SuspendQContinuation extends ContinuationImpl2 {

    public final AuthLoginManager owner;
    public Object result;
    public int label;

    public SuspendQContinuation(AuthLoginManager owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so findSmsLoginActivity continues with
        // it instead of wrapping a new one.
        label |= Integer.MIN_VALUE;
        return owner.findSmsLoginActivity(null, this);
    }
}
