/*
 * Job handler that disposes the wrapped DisposableHandle when onJobFailure is called, ignoring the
 * cause; isInitialized always reports false.
 */
package unnamed;


import kotlinx.coroutines.DisposableHandle;
public final class DisposeOnCancelHandler extends JobBackedCoroutine {

    public final DisposableHandle disposable;

    public DisposeOnCancelHandler(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onJobFailure(Throwable cause) {
        disposable.dispose();
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

}
