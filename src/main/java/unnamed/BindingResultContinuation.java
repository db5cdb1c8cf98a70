/*
 * Keeps the suspended state of AuthLoginManager.collectBindingResult between resumptions. On
 * resume it stores the result and re-enters that method with itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class BindingResultContinuation extends ContinuationImpl {
    public DismissCallback descriptor;
    public Object result;
    public int label;

    public BindingResultContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return AuthLoginManager.INSTANCE.collectBindingResult(null, this);
    }
}
