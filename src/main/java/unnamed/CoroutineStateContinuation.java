/*
 * Holds the suspend state of HomeRepository.fetchHomeLivePage. On resume it saves the result, sets
 * the sign bit of label and calls that method again with itself.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class CoroutineStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeRepository repository;

    public CoroutineStateContinuation(HomeRepository homeRepository, Continuation completion) {
        super(completion);
        this.repository = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchHomeLivePage(this);
    }
}
