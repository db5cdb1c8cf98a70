/*
 * Continuation for MultiTypeHandler.syncArticleHistory. On resume it stores the result, sets the
 * sign bit of flags and calls syncArticleHistory again with 0 and itself.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class DelayContinuation extends ContinuationImpl {
    public int flags;
    public final MultiTypeHandler delayer;

    public DelayContinuation(MultiTypeHandler multiTypeHandler, Continuation continuation) {
        super(continuation);
        this.delayer = multiTypeHandler;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object syncArticleHistory = this.delayer.syncArticleHistory(0L, this);
        // The COROUTINE_SUSPENDED marker passes through unchanged so the caller suspends too, and
        // any other value is wrapped in Result3.
        return syncArticleHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? syncArticleHistory : new Result3(syncArticleHistory);
    }
}
