/*
 * Keeps the state of a suspended EarnEntranceRepository.loadCachedEntrance call between
 * resumptions. Resuming stores the delivered result, sets the sign bit of stateFlags and re-enters
 * that method with this continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;

    public int stateFlags;

    public CollectorRef cachedIterator;
    public CollectorRef cachedFlow;
    public String label;
    public boolean started;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set here lets loadCachedEntrance tell a resumption apart from a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.loadCachedEntrance(null, false, this);
    }

    public final EarnEntranceRepository owner;

    public SuspendInvokeContinuation(EarnEntranceRepository $owner, Continuation $completion) {
        super($completion);
        this.owner = $owner;
    }
}
