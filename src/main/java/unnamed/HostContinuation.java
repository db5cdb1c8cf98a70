/*
 * Suspension state for WithdrawService.execute. It keeps the saved outcome, the last result and
 * the label, and on resume it calls execute again with itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class HostContinuation extends ContinuationImpl {
    public Outcome outcome;
    public Object result;
    public int label;
    public final WithdrawService service;

    public HostContinuation(WithdrawService withdrawService, ContinuationImpl continuation) {
        super(continuation);
        this.service = withdrawService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.execute(null, null, this);
    }
}
