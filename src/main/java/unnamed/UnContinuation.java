package unnamed;

public final class UnContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final LocalStore2 store;

    public UnContinuation(LocalStore2 localStore2, ContinuationImpl2 completion) {
        super(completion);
        this.store = localStore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call. The store's result, including a suspension
        // marker, is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.store.getInt(null, this);
    }
}
