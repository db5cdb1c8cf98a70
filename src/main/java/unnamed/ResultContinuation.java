/*
 * Resume state for HomeRepository.syncWithRemote. It stores the resumed result, sets the highest
 * bit of label, and calls syncWithRemote again with itself so the suspended call continues.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultContinuation extends ContinuationImpl {
    public SyncCollector collector;
    public Object result;
    public int label;
    public final HomeRepository owner;
    public SyncSource source;

    public ResultContinuation(HomeRepository homeRepository, Continuation continuation) {
        super(continuation);
        this.owner = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncWithRemote(null, this);
    }
}
