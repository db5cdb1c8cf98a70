/*
 * Holds the suspended state of AuthLoginManager.startBindingFlow. The session id and token survive
 * suspension, and resuming stores the result, sets the label's sign bit and re-enters that
 * function with null arguments.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ContinuationStateA extends ContinuationImpl {
    public String sessionId;
    public String token;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return AuthLoginManager.startBindingFlow(null, null, this);
    }

    public ContinuationStateA(Continuation continuation) {
    super(continuation);
    }    
}
