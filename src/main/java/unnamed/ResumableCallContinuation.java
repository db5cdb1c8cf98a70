/*
 * Coroutine frame for CashoutManager.checkCashoutEnabled that keeps the resumed result, the label
 * and a saved tag. On resume it sets the sign bit of label and re-enters the method with null
 * arguments and this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumableCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String tag;
    public final CashoutManager owner;

    public ResumableCallContinuation(CashoutManager cashoutManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = cashoutManager;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkCashoutEnabled(null, null, null, this);
    }
}
