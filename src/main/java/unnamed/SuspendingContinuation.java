package unnamed;

public final class SuspendingContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final StoreSearchDialog owner;

    public SuspendingContinuation(StoreSearchDialog owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * The sign bit on label marks this call as a resumption. It must be set before re-entering
     * searchStores.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return StoreSearchDialog.searchStores(owner, null, this);
    }
}
