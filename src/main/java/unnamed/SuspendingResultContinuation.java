/*
 * Continuation for LockedSessionCache.refreshSessions. When resumed, invokeSuspend stores the
 * incoming value in result, marks label and calls refreshSessions again with itself as the last
 * argument and null for the other two.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendingResultContinuation extends ContinuationImpl {
    public Object result;
    /**
     * State counter for the suspending call, whose high bit is set on each resume.
     */
    public int label;
    public final LockedSessionCache cache;

    public SuspendingResultContinuation(LockedSessionCache lockedSessionCache, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.cache = lockedSessionCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // The return value of refreshSessions passes straight through to the caller of
        // invokeSuspend.
        return this.cache.refreshSessions(null, null, this);
    }
}
