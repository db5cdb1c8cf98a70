/*
 * Resume state for UserMineRepositoryImpl.loadCouponCount(false, ...): invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls loadCouponCount again with this
 * object so that it continues from the saved step.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation9 extends ContinuationImpl {
    public Object result;
    public final UserMineRepositoryImpl owner;
    public int label;
    public UserMineRepositoryImpl delegate;

    public ResumeContinuation9(UserMineRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCouponCount(false, this);
    }
}
