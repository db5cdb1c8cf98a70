/*
 * Holds the progress of a suspended fetchTrimmedResult call, so that resuming the coroutine runs
 * that function again with this object.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultContinuation8 extends ContinuationImpl {
    public Object result;
    public int state;

    public ResultContinuation8(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the call as a resumption and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return FoodDataRepository.fetchTrimmedResult(this);
    }
}
