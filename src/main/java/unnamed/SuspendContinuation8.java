/*
 * Holds the resume state of LocalStore2.setString, the resumed result and the step label, and
 * calls setString again with itself when resumed.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalStore2 owner;

    public SuspendContinuation8(LocalStore2 localStore, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = localStore;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this frame as resuming, so setString reuses it instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters setString with null for both arguments and this continuation as the frame.
        return this.owner.setString(null, null, this);
    }
}
