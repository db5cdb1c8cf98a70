/*
 * Resumption frame for the static AuthLoginManager.retryBinding. It stores the resumed value, sets
 * label's high bit and re-enters retryBinding with three null strings and this frame.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class MultiStringContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public String third;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AuthLoginManager.retryBinding(null, null, null, this);
    }

    public MultiStringContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
