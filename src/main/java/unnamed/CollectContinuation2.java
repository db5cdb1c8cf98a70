/*
 * Continuation that resumes a suspended Flow4.collect call with the delivered result.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation2 extends ContinuationImpl {

    public final Flow4 collector;

    public Object result;

    public int state;

    public ScopedCollector flow;

    public CollectContinuation2(Flow4 flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks the state as a resumption, so collect continues from its
        // saved state instead of starting again.
        this.state |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
