/*
 * Creates an OnBackInvokedCallback by wrapping the given handler together with this factory in
 * BackInvokedCallbackImpl.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackProvider {
    @Override
    public final OnBackInvokedCallback createBackCallback(BackEventHandler handler) {
        return new BackInvokedCallbackImpl(this, handler);
    }
}
