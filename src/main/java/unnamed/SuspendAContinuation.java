/*
 * Resume point for MineViewModel.ensureStoreLoaded: it saves the result and re-enters that method
 * with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendAContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final MineViewModel owner;

    public SuspendAContinuation(MineViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;

        // The sign bit in label marks a resumed call.
        label |= Integer.MIN_VALUE;
        return owner.ensureStoreLoaded(this);
    }
}
