/*
 * Suspension state for CashoutManager.createCashout. The long, String, Payment, AsterManager and
 * EarnWithdrawOrderResp fields keep values across a suspension. invokeSuspend stores the resumed
 * result and calls createCashout again with this object as its continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FetchStoreContinuation
extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public String L$0;
    public String L$1;
    public Payment L$2;
    public AsterManager L$3;
    public EarnWithdrawOrderResp L$4;
    public Object result;
    public int label;
    public final CashoutManager owner;

    public FetchStoreContinuation(CashoutManager cashoutManager, Continuation continuation2) {
        super(continuation2);
        this.owner = cashoutManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps the lower bits unchanged, so createCashout can tell
        // that this call resumes this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createCashout(0L, null, null, this);
    }
}
