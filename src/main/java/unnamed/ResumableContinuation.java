package unnamed;

public final class ResumableContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final EarnFragment owner;

    public ResumableContinuation(EarnFragment earnFragment, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = earnFragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit in label tells ensureLogin it is resuming with this object, not starting
        // fresh.
        return this.owner.ensureLogin(this);
    }
}
