/*
 * Keeps the locals of a suspended PagingSource2.load call between suspension points: load type,
 * paging state, key, progress, offset, limit and start time. Resuming stores the result, flags
 * label, and calls load again with null arguments and this object, so the saved fields carry the
 * state.
 */
package unnamed;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation6 extends ContinuationImpl {
    public LoadType loadType;
    public PagingState state;
    public Object loadKey;
    public LoadProgress progress;
    public int offset;
    public int limit;
    public long startTime;
    public Object result;
    public int label;
    public final PagingSource2 pagingSource2;

    public LoadContinuation6(PagingSource2 pagingSource, CoroutineContinuation completion) {
        super(completion);
        this.pagingSource2 = pagingSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource2.load(null, null, this);
    }
}
