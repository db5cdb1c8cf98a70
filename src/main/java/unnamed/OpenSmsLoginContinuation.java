/*
 * Suspension frame for AuthLoginManager.openSmsLogin; it keeps one string between suspensions plus
 * the resumed result and a flag word.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class OpenSmsLoginContinuation extends ContinuationImpl {
    public String label;
    public Object result;
    public int flags;
    public final AuthLoginManager owner;

    public OpenSmsLoginContinuation(AuthLoginManager authLoginManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags = Integer.MIN_VALUE | this.flags;
        // Calls openSmsLogin again with a null first argument and this frame, and hands its return
        // value straight back.
        return this.owner.openSmsLogin(null, this);
    }
}
