/*
 * Suspension frame for AuthLoginManager.finishBinding; it keeps two strings across a suspension,
 * along with the resumed result and a flag word.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FinishBindingContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int flags;
    public final AuthLoginManager owner;

    public FinishBindingContinuation(AuthLoginManager authLoginManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        // Re-enters finishBinding with four nulls and this frame, and hands back whatever it
        // returns.
        return this.owner.finishBinding(null, null, null, null, this);
    }
}
