/*
 * Coroutine continuation for LocalDataSource.fetch that keeps a source, a payload and metadata
 * across a suspension. On resume it stores the result, marks label as resumed and calls fetch
 * again with null arguments and itself, so fetch continues from the state kept here.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultContinuation3 extends ContinuationImpl {
    public LocalDataSource savedSource;
    public SyncPayload savedPayload;
    public HomeSyncMeta savedMeta;
    public Object result;
    // The sign bit marks a resumed call
    public int label;
    public final LocalDataSource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LocalDataSource.fetch(this.owner, null, null, null, this);
    }

    public ResultContinuation3(LocalDataSource localDataSource, Continuation completion) {
        super(completion);
        this.owner = localDataSource;
    }
}
