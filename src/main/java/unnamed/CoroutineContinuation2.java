/*
 * Coroutine continuation that, on resumption, stores the delivered value and re-enters
 * DelayKt.resumeCoroutine with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CoroutineContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;

    public CoroutineContinuation2(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a first call.
        this.state |= Integer.MIN_VALUE;
        DelayKt.resumeCoroutine(this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
