/*
 * Continuation for MultiTypeHandler.syncVideoProgress. Resuming stores the result, sets the top
 * bit of state, and calls syncVideoProgress again with zero and null arguments plus this object. A
 * return that is not COROUTINE_SUSPENDED is wrapped in Result3.
 */
package unnamed;


import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendCallContinuation5 extends ContinuationImpl {
    public Object result;
    public final MultiTypeHandler owner;
    public int state;

    public SuspendCallContinuation5(MultiTypeHandler multiTypeHandler, Continuation continuation) {
        super(continuation);
        this.owner = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object progressResult = this.owner.syncVideoProgress(0L, 0L, null, this);
        return progressResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? progressResult : new Result3(progressResult);
    }
}
