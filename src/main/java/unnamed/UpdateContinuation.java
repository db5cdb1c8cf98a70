/*
 * Coroutine frame for MineViewModel.runLoad that keeps a BooleanHolder across suspension. On
 * resume it stores the result, sets the sign bit of label and calls runLoad with null and this
 * frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class UpdateContinuation extends ContinuationImpl {
    public BooleanHolder state;
    public Object result;
    public int label;
    public final MineViewModel owner;

    public UpdateContinuation(MineViewModel mineViewModel, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = mineViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLoad(null, this);
    }
}
