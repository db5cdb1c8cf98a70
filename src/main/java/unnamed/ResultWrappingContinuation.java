/*
 * Resumption point for MultiTypeHandler.loadCourseDetail: invokeSuspend stores the resumed result,
 * marks labelBits with its sign bit, and calls loadCourseDetail again with 0 and this
 * continuation.
 */
package unnamed;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultWrappingContinuation extends ContinuationImpl {
    public int labelBits;
    public final MultiTypeHandler owner;
    public long offset;
    public Object result;

    public ResultWrappingContinuation(MultiTypeHandler multiTypeHandler, Continuation completion) {
        super(completion);
        this.owner = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object objLoadCourseDetail = this.owner.loadCourseDetail(0L, this);
        // The suspension marker is passed through unchanged so the caller keeps waiting; any
        // finished value is wrapped in Result3.
        return objLoadCourseDetail == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadCourseDetail : new Result3(objLoadCourseDetail);
    }
}
