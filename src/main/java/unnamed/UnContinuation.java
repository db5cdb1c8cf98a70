/*
 * Continuation for a suspending getInt call on LocalStore2, keeping the resumed result and the
 * state label between suspensions.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class UnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalStore2 store;

    public UnContinuation(LocalStore2 localStore2, Continuation completion) {
        super(completion);
        this.store = localStore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming, so getInt continues
        // with it instead of starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.store.getInt(null, this);
    }
}
