/*
 * Suspension state for MineViewModel.bindStore: L$0 keeps a MineStore across a suspension, and
 * invokeSuspend records the resumed result, sets label's sign bit and calls bindStore again with
 * this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoadPageContinuation2
extends ContinuationImpl {
    public MineStore L$0;
    public Object result;
    public int label;
    public final MineViewModel owner;

    public LoadPageContinuation2(MineViewModel mineViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = mineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return MineViewModel.bindStore(this.owner, null, this);
    }
}
