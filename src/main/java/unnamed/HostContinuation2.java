/*
 * Resumption frame for HomeRepository.load, holding the resumed value and the step label;
 * invokeSuspend re-enters load with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeRepository repository;

    public HostContinuation2(HomeRepository homeRepository, Continuation continuation) {
        super(continuation);
        this.repository = homeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells load that this is a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, null, this);
    }
}
