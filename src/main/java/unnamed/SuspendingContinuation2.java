/*
 * Resume state for the static suspending AuthLoginManager.collectBindingRequest. It stores the
 * result, sets label's sign bit to mark a resumption, and re-enters with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendingContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not set by the constructor.
     */
    public DismissCallback owner;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return AuthLoginManager.collectBindingRequest(null, null, this);
    }
}
