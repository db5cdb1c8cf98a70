/*
 * Coroutine job built from a Function2 body that does not run until onStart. The constructor
 * creates the coroutine without an interceptor, with this object as receiver and completion.
 * onStart then resumes it through the context's interceptor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ScopedCoroutine extends Job2 {
    public final CoroutineContinuation continuation;

    public ScopedCoroutine(CoroutineContext coroutineContext3, Function2 function2) {
        super(coroutineContext3, false);
        this.continuation = CoroutineIntrinsics.createCoroutineUnintercepted(this, this, function2);
    }

    // Starts the lazily created coroutine; a failure completes it before being rethrown.
    @Override
    public final void onStart() {
        try {
            CoroutineContinuation continuation = this.continuation;
            try {
                DispatchedContinuations.resumeCancellableWith(CoroutineIntrinsics.intercepted(continuation), Unit.INSTANCE);
                return;
            } catch (Throwable e) {
                Throwable cause = e;
                if (cause instanceof DispatchException) {
                    // A DispatchException wraps the real failure, so its cause is used both to
                    // complete this job and as the rethrown error.
                    cause = ((DispatchException) cause).cause;
                }
                resumeWith(ResultUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones, even though onStart declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets any Throwable leave without a throws clause; the RuntimeException
     * return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
