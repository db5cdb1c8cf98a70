/*
 * Keeps the suspended state of AuthLoginManager.bindAuthCode for its owning manager: bind state,
 * target, a pending value, the last result and the label. On resume it stores the result, sets the
 * label's sign bit and calls bindAuthCode again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation4 extends ContinuationImpl {
    public BindState state;
    public BindTarget target;
    public Object pending;
    public Object result;
    public int label;
    public final AuthLoginManager this$0;

    public SuspendContinuation4(AuthLoginManager authLoginManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bindAuthCode(null, null, null, this);
    }
}
