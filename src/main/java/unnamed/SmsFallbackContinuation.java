package unnamed;

public final class SmsFallbackContinuation extends ContinuationImpl2 {
    public String text;
    public final AuthLoginManager owner;
    public Object result;
    public int label;

    public SmsFallbackContinuation(AuthLoginManager authLoginManager, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.confirmSmsFallback(null, this);
    }
}
