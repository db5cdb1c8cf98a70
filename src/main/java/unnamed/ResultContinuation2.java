/*
 * The continuation LocalCacheDataSource.readCachedStoreInfo uses to resume after it suspends.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalCacheDataSource dataSource;

    public ResultContinuation2(LocalCacheDataSource repository, Continuation continuation) {
        super(continuation);
        this.dataSource = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On resumption the method is called with 0L, null and this object, and the sign bit of
        // label tells it to go on from its saved state.
        return this.dataSource.readCachedStoreInfo(0L, null, this);
    }
}
