/*
 * Continuation for CacheRepository.refreshEntry. When resumed, invokeSuspend stores the incoming
 * value in result, marks label and calls refreshEntry again with itself as the last argument,
 * passing null, zero and false for the other arguments.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendingParamsContinuation extends ContinuationImpl {
    public Object result;
    /**
     * State counter for the suspending call, whose high bit is set on each resume.
     */
    public int label;
    public final CacheRepository repository;

    public SuspendingParamsContinuation(CacheRepository cacheRepository, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.repository = cacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        // Whatever refreshEntry returns is handed back unchanged to the caller of invokeSuspend.
        return this.repository.refreshEntry(null, null, null, 0L, false, this);
    }
}
