package unnamed;

public final class SuspendAContinuation extends ContinuationImpl2 {

    public Object result;
    public int label;
    public final MineViewModel owner;

    public SuspendAContinuation(MineViewModel owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;

        // Setting the sign bit marks this frame as resumed, so ensureStoreLoaded continues with it
        // instead of wrapping a new one.
        label |= Integer.MIN_VALUE;
        return owner.ensureStoreLoaded(this);
    }
}
