/*
 * Runs a CompletionHandler at most once, on the first onJobFailure call, guarded by an int flag
 * that is changed only through a static atomic field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends JobBackedCoroutine {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            OnceCancelHandler.class,
            "_invoked$volatile"
    );
    public final CompletionHandler handler;
    private volatile int _invoked$volatile = 0;

    public OnceCancelHandler(CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void onJobFailure(Throwable cause) {
        // Only the caller whose compareAndSet moves 0 to 1 invokes the handler; repeated or
        // concurrent failures return early.
        if (!invokedUpdater.compareAndSet(this, 0, 1)) return;
        handler.invoke(cause);
    }
}
