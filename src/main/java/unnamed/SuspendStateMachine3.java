/*
 * Suspension frame for MultiKindHelper.process: keeps a start time, a finished flag and four int
 * counters across suspensions, along with the resumed value and label. invokeSuspend records the
 * value, sets state's sign bit and calls process with this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendStateMachine3 extends ContinuationImpl {
    public Long startTime;
    public boolean finished;
    public int index;
    public int count;
    public int limit;
    public int step;
    public Object result;
    public int state;
    public final MultiKindHelper owner;

    public SuspendStateMachine3(MultiKindHelper helper, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
