/*
 * Resume state for LocalCacheDataSource.readCachedAppConfig. When resumed it saves the incoming
 * result, sets label's top bit, and calls readCachedAppConfig again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultContinuation4 extends ContinuationImpl {
    public Object result;

    public int label;
    public final LocalCacheDataSource owner;

    public ResultContinuation4(LocalCacheDataSource localcachedatasource, Continuation abstractmarkdownpattern1)
    {
        super(abstractmarkdownpattern1);
        owner = localcachedatasource;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // 0x80000000 is the same single sign bit as Integer.MIN_VALUE.
        label = label | 0x80000000;
        return owner.readCachedAppConfig(this);
    }
}
