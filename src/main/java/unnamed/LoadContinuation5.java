/*
 * Resumption state for a suspended owner.loadVideoDetail call; when resumed, it re-enters that
 * method with itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
public final class LoadContinuation5 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MultiTypeHandler owner;

    public LoadContinuation5(MultiTypeHandler multiTypeHandler, Continuation continuation) {
        super(continuation);
        this.owner = multiTypeHandler;
    }

    @Override // unnamed.p60
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry as a resume. A still-suspended call is
        // passed straight back, and a finished value is wrapped in Result3.
        this.label |= Integer.MIN_VALUE;
        Object loadVideoDetail = this.owner.loadVideoDetail(0L, this);
        if (loadVideoDetail == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return loadVideoDetail;
        }
        return new Result3(loadVideoDetail);
    }
}
