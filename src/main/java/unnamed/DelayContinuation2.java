/*
 * Continuation frame for the suspending syncCourseHistory call on a MultiTypeHandler; on resume it
 * records the result, flags the label and re-enters that call with this frame.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class DelayContinuation2 extends ContinuationImpl {

    public int label;
    public Object result;
    public final MultiTypeHandler owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the frame as resumed, so the callee reuses it instead of
        // wrapping a new continuation.
        label |= Integer.MIN_VALUE;

        Object obj2 = owner.syncCourseHistory(0L, this);
        // A finished value is wrapped in Result3; the COROUTINE_SUSPENDED marker passes through
        // unchanged.
        return obj2 != CoroutineSingletons.COROUTINE_SUSPENDED ? new Result3(obj2) : obj2;
    }

    public DelayContinuation2(MultiTypeHandler handler, Continuation continuationImpl) {
        super(continuationImpl);
        owner = handler;
    }
}
