/*
 * Job contract for a coroutine: start it, cancel it with a cause, and check whether it is active
 * or cancelled. It can also wait for completion, attach children, and register completion
 * callbacks that return disposable handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlin.coroutines.Continuation;

public interface CoroutineJob extends JobBase {
    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(Function1 function1);

    Object awaitCompletion(Continuation continuation);

    boolean isActive();

    boolean isCancelled();

    AttachmentHandle attach(Attachable child);

    DisposableHandle registerCompletion(boolean cancellingOnly, boolean immediate, CompletionCallback callback);

    boolean start();
}
