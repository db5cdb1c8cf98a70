/*
 * Runs a two-argument suspend block as the body of a Job subclass: the constructor creates a
 * continuation for the block with this object as receiver and completion, and runBody starts it
 * through its interceptor with Unit. If the start itself throws, the job is completed with that
 * failure and the throwable propagates.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class RunBlockingCoroutine extends Job {
    public final Continuation continuation;

    public RunBlockingCoroutine(CoroutineContext coroutineContext3, Function2 function2) {
        super(coroutineContext3, false);
        // The block does not run until runBody resumes this continuation.
        this.continuation = ScanResultParser.createCoroutine(this, this, function2);
    }

    @Override
    public final void runBody() {
        try {
            Continuation current = this.continuation;
            try {
                CommonUtils3.resumeCancellable(ScanResultParser.intercepted(current), Unit.INSTANCE);
            } catch (Throwable th) {
                Throwable cause = th;
                // A DispatcherException is unwrapped so the job fails with its underlying cause
                // rather than the wrapper.
                if (cause instanceof DispatcherException) {
                    cause = ((DispatcherException) cause).cause;
                }
                resumeWith(ResultUtils.createFailure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            // The outer catch exists only so the Throwable can be rethrown without a throws clause
            // on runBody; the object thrown is unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
