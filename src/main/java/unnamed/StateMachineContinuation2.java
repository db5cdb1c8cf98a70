/*
 * Holds the suspended state of UserTenantRepository.readRecord between resumptions. On resume,
 * invokeSuspend stores the result, sets the top bit of label, and calls readRecord again with this
 * object.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StateMachineContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserTenantRepository owner;

    public StateMachineContinuation2(UserTenantRepository tenant, Continuation completion) {
        super(completion);
        this.owner = tenant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readRecord(this);
    }
}
