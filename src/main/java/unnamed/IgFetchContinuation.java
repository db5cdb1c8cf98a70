/*
 * Coroutine frame for CashoutManager.submitWithdraw. Its fields keep that method's locals across
 * suspension points: texts, outcomes, a payment, a marker and spare values. It also holds the
 * resume result and the state label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class IgFetchContinuation extends ContinuationImpl {
    public long savedLong;
    public String savedString;
    public Object savedObject;
    public Object savedExtra;
    public Outcome savedOutcome;
    public Payment savedPayment;
    public Outcome pendingOutcome;
    public Outcome lastOutcome;
    public ReadableMarker savedMarker;
    public Object savedValue;
    public String savedText;
    public Object result;
    public int label;
    public final CashoutManager manager;

    public IgFetchContinuation(CashoutManager cashoutManager, Continuation completion) {
        super(completion);
        this.manager = cashoutManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit on label tells submitWithdraw, called again with this frame, to
        // continue from the saved fields and the stored result.
        this.label |= 0x80000000;
        return this.manager.submitWithdraw(0L, null, this);
    }
}
