/*
 * Resumption frame for AuthLoginManager.confirmSmsFallback. invokeSuspend stores the resumed
 * value, sets label's high bit and re-enters that method with a null argument and this frame. The
 * text field is not written here.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SmsFallbackContinuation extends ContinuationImpl {
    public String text;
    public final AuthLoginManager owner;
    public Object result;
    public int label;

    public SmsFallbackContinuation(AuthLoginManager authLoginManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.confirmSmsFallback(null, this);
    }
}
