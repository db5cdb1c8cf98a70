/*
 * Continuation for EarnEntranceRepository.loadStats. invokeSuspend records the resumed result,
 * sets the sign bit of flags and calls loadStats again with itself. Its fields index, state and
 * scratch are never touched here.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation2 extends ContinuationImpl {
    public int flags;
    public int index;
    public final EarnEntranceRepository source;
    public int state;

    public ResumeContinuation2(EarnEntranceRepository earnEntranceRepository, Continuation continuation) {
        super(continuation);
        this.source = earnEntranceRepository;
    }

    public Object result;
    public AnalyticsQueueState scratch;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.loadStats(this);
    }
}
