/*
 * Continuation for a suspending cancelReservation call on MultiTypeHandler. On resume it makes the
 * call again and wraps any result that did not suspend in Result3.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class XyContinuation extends ContinuationImpl {
    public MultiTypeHandler savedHandler;
    public Object result;
    public int label;
    public final MultiTypeHandler handler;

    public XyContinuation(MultiTypeHandler multiTypeHandler, Continuation completion) {
        super(completion);
        this.handler = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so cancelReservation reuses this continuation and its
        // label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.handler.cancelReservation(null, null, this);
        // COROUTINE_SUSPENDED must be returned unwrapped so the caller sees the call suspended
        // again; wrapped in Result3, the suspension would look like a result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result3(value);
    }
}
