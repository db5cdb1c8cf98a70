/*
 * Continuation frame for CenterSessionManager.refreshSession: invokeSuspend stores the resumed
 * result, sets the high bit of resultBits, and calls refreshSession again with this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendRestartContinuation extends ContinuationImpl {
    public int resultBits;
    public Object result;
    public final CenterSessionManager owner;

    public SuspendRestartContinuation(CenterSessionManager centerSessionManager, Continuation continuation) {
        super(continuation);
        owner = centerSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return owner.refreshSession(null, this);
    }
}
