/*
 * Keeps the state of a suspended LocalStore2.getStringOrDefault call. On resumption it stores the
 * result, sets the sign bit of stateFlags and re-enters that method with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendRetryContinuation extends ContinuationImpl {
    public Object result;

    public int stateFlags;

    public String tag;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call to getStringOrDefault as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.getStringOrDefault(null, null, this);
    }

    public final LocalStore2 owner;

    public SuspendRetryContinuation(LocalStore2 $owner, Continuation $completion) {
        super($completion);
        this.owner = $owner;
    }
}
