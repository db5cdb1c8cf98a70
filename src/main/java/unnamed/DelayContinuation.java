package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class DelayContinuation extends ContinuationImpl2 {
    public int flags;
    public final MultiTypeHandler delayer;

    public DelayContinuation(MultiTypeHandler multiTypeHandler, ContinuationImpl2 continuation) {
        super(continuation);
        this.delayer = multiTypeHandler;
    }

    public Object result;

    /**
     * Re-enters syncArticleHistory with 0L. The suspended marker passes up unchanged; any other
     * value is wrapped in Result3.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object syncArticleHistory = this.delayer.syncArticleHistory(0L, this);
        return syncArticleHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? syncArticleHistory : new Result3(syncArticleHistory);
    }
}
