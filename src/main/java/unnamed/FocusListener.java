/*
 * Global focus listener that, on each focus change in the view tree, ignores both views and calls
 * ViewExposureTracker.readActivityRef on its host tracker.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ViewExposureTracker host;

    public FocusListener(ViewExposureTracker viewExposureTracker) {
        this.host = viewExposureTracker;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        ViewExposureTracker.readActivityRef(this.host);
    }
}
