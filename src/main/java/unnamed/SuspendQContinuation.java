/*
 * Resume point for AuthLoginManager.findSmsLoginActivity; it keeps the resumed result and label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendQContinuation extends ContinuationImpl {

    public final AuthLoginManager owner;
    public Object result;
    public int label;

    public SuspendQContinuation(AuthLoginManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // It re-enters with null as the first argument and itself as continuation.
        return owner.findSmsLoginActivity(null, this);
    }
}
