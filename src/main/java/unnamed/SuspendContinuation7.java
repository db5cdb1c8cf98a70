/*
 * Suspension frame for EarnEntranceRepository.loadEntrance: keeps a long and a CoroutineMutex
 * across suspensions, along with the resumed value and state label.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendContinuation7 extends ContinuationImpl {
    public long savedLong;
    public CoroutineMutex savedRef;
    public Object result;
    public int state;
    public final EarnEntranceRepository owner;

    public SuspendContinuation7(EarnEntranceRepository earnEntranceRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = earnEntranceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Passes 0L together with this frame; the saved long travels in savedLong.
        return this.owner.loadEntrance(0L, this);
    }
}
