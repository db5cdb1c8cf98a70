/*
 * Resume state for the suspending StoreSearchDialog.searchStores. On resume it stores the result,
 * sets label's sign bit to mark a resumption, and re-enters that method with itself as the
 * continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoreSearchDialog owner;

    public SuspendingContinuation(StoreSearchDialog owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.searchStores(null, this);
    }
}
