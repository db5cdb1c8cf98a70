package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EarnFragment owner;

    public ResumableContinuation(EarnFragment earnFragment, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = earnFragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit in label tells ensureLoggedIn it is resuming with this object, not starting
        // fresh.
        return this.owner.ensureLoggedIn(this);
    }
}
