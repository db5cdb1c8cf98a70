/*
 * A single shared job that stays active and ignores cancellation. Cancel does nothing, isCancelled
 * is false, and every handler registration returns the same no-op handle without storing the
 * handler. Asking for its cancellation exception or awaiting its join throws, because the job
 * never finishes.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public final class NonCancellableJob extends JobSupport implements CoroutineJob {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(MultiKindHelper.VARIANT_5);

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Object awaitJoin(Continuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final ChildHandle registerSelectClause(ChildJob child) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final void cancel(CancellationException cause) {}

    @Override
    public final DisposableHandle invokeOnCompletionFull(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler) {
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Returns false because the job is already active; starting has nothing to launch.
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(CoroutineContext.Key context) {
        super(context);
    }
}
