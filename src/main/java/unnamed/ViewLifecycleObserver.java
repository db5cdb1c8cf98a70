/*
 * Makes a UiComponentBinder close its loading and bottom dialogs when the observed owner stops or
 * is destroyed. On destroy it also unregisters itself, but only if the destroyed owner is the
 * binder's observedOwner; a destroy from any other owner leaves the binder's current registration
 * untouched.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewLifecycleObserver implements DefaultLifecycleObserver {

    public final UiComponentBinder binder;

    public ViewLifecycleObserver(UiComponentBinder uiComponentBinder) {
        this.binder = uiComponentBinder;
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        UiComponentBinder uiComponentBinder = this.binder;
        uiComponentBinder.dismissLoadingDialog();
        uiComponentBinder.dismissBottomDialog();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        UiComponentBinder uiComponentBinder = this.binder;
        uiComponentBinder.dismissLoadingDialog();
        uiComponentBinder.dismissBottomDialog();
        LifecycleOwner lifecycleOwner2 = uiComponentBinder.observedOwner;
        if (lifecycleOwner2 == lifecycleOwner) {
            ViewLifecycleObserver viewLifecycleObserver = uiComponentBinder.lifecycleObserver;
            // The observer is removed only when both are set, but both fields are cleared in every
            // case, so the binder ends up with no owner and no observer.
            if (!(lifecycleOwner2 == null || viewLifecycleObserver == null)) {
                lifecycleOwner2.getLifecycle().removeObserver(viewLifecycleObserver);
            }
            uiComponentBinder.observedOwner = null;
            uiComponentBinder.lifecycleObserver = null;
        }
    }
}
