/*
 * Suspend-state holder for EarnEntranceRepository.isThrottled, keeping a Mutex and a long across
 * suspension. On resume it records the result, sets the sign bit of label and calls
 * isThrottled(0L, this) so the method continues from its saved label.
 */
package unnamed;


import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoadContinuation2 extends ContinuationImpl {
    public long J$0;
    public Mutex L$0;
    public int label;
    public Object result;
    public final EarnEntranceRepository this$0;

    public LoadContinuation2(EarnEntranceRepository throttleGate, Continuation p) {
        super(p);
        this.this$0 = throttleGate;
    }


    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isThrottled(0L, this);
    }
}
