package unnamed;

public final class OneClickAvailabilityContinuation extends ContinuationImpl2 {
    public int label;
    public final AuthLoginManager owner;
    public Object result;

    public OneClickAvailabilityContinuation(AuthLoginManager owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * The sign bit on label marks this call as a resumption. It must be set before
     * checkOneClickAvailability runs.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return owner.checkOneClickAvailability(null, this);
    }
}
