/*
 * Coroutine that finishes into an outer continuation: it reports itself as scoped, exposes that
 * continuation as its caller frame when it is one, and on completion resumes it with the unwrapped
 * result, either directly or through its intercepted form.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
public class ScopeCoroutine extends BaseCoroutine implements CallerFrame {
    public final Continuation completion;

    public ScopeCoroutine(Continuation completion, CoroutineContext context) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation caller = this.completion;
        if (caller instanceof CallerFrame) {
            return (CallerFrame) caller;
        }
        return null;
    }

    /**
     * No-op hook, open for subclasses.
     */
    public void onCancelled() {}

    @Override
    public void resumeFromDispatch(Object result) {
        // Unlike resumeWithResult, this resumes the intercepted form of the continuation through
        // resumeCancellable instead of calling resumeWith on it directly.
        CommonUtils3.resumeCancellable(ScanResultParser.intercepted(completion), PhoneValidator.unwrapResult(result));
    }

    @Override
    public void resumeWithResult(Object result) {
        completion.resumeWith(PhoneValidator.unwrapResult(result));
    }
}
