package unnamed;

public final class SuspendState extends ContinuationImpl2 {
    public Object result;
    public SuspendState(final LocalStore2 ioclassRxOptions, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = ioclassRxOptions;
    }

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells getString this is a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        return owner.getString(null, this);
    }

    public final LocalStore2 owner;
}
