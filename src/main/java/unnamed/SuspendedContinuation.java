package unnamed;

public final class SuspendedContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final FlowOwner owner;

    public SuspendedContinuation(FlowOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call, so warmUpAfterDelay ignores the 0L argument and
        // continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.warmUpAfterDelay(0L, this);
    }
}
