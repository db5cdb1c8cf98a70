/*
 * Keeps the suspended state of UserTenantRepository.uploadReportIfCurrent between resumes;
 * invokeSuspend stores the result and re-enters that method with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateContinuation extends ContinuationImpl {
    public long offset;
    public Object result;
    public int label;
    public final UserTenantRepository owner;

    public SuspendStateContinuation(UserTenantRepository owner, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets uploadReportIfCurrent tell a resume apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadReportIfCurrent(0L, this);
    }
}
