/*
 * Adapts a coroutine continuation to the Waiter interface by forwarding each cancellation-handler
 * registration, with its segment and index, unchanged to the wrapped continuation.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class DelegatingListener implements Waiter {
    public final CancellableContinuationImpl delegate;

    public DelegatingListener(CancellableContinuationImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void invokeOnCancellation(Segment segment, int i) {
        this.delegate.invokeOnCancellation(segment, i);
    }
}
