/*
 * Suspended state for WithdrawService.withdraw: label marks where to resume, and the two strings
 * and spilled keep values across suspensions. invokeSuspend stores the result, sets label's sign
 * bit and calls withdraw again with nulls.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class WithdrawServiceContinuation extends ContinuationImpl {

    public final WithdrawService service;

    public Object result;

    public int label;

    public String firstValue;

    public String secondValue;

    public Object spilled;

    public WithdrawServiceContinuation(WithdrawService withdrawService, Continuation continuation) {
        super(continuation);
        this.service = withdrawService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.withdraw(null, null, this);
    }
}
