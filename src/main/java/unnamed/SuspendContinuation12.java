/*
 * Keeps updateReservationStatus's suspended progress and the last resumed result, and re-enters
 * that method when resumed.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendContinuation12 extends ContinuationImpl {
    public Object result;
    public int state;
    public final UserMineRepositoryImpl client;

    public SuspendContinuation12(UserMineRepositoryImpl apiClient, Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on state marks a resumption, so the repository method continues with this
        // object.
        this.state |= Integer.MIN_VALUE;
        return this.client.updateReservationStatus(null, this);
    }
}
