package unnamed;

public final class OwnerContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SdkBridge owner;

    public OwnerContinuation(SdkBridge owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumption before fetchGuideUrl is re-entered with
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchGuideUrl(this);
    }
}
