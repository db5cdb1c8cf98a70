/*
 * Suspension state for AuthRepository.storeLoginToken: it stores the resumed result, sets the
 * label's sign bit, and re-enters storeLoginToken with itself so the call resumes from its saved
 * step.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class InvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository repository;

    public InvokeContinuation(AuthRepository authRepository, Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.storeLoginToken(null, this);
    }
}
