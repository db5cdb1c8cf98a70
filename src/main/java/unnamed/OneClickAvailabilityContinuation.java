/*
 * Resume state for the suspending checkOneClickAvailability. On resume it stores the result, sets
 * the sign bit of label, and re-enters that method with itself. The sign bit tells the method it
 * is being resumed from its saved label, not called fresh.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class OneClickAvailabilityContinuation extends ContinuationImpl {
    public int label;
    public final AuthLoginManager owner;
    public Object result;

    public OneClickAvailabilityContinuation(AuthLoginManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return owner.checkOneClickAvailability(null, this);
    }
}
