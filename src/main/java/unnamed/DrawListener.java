package unnamed;

import android.view.ViewTreeObserver;

/**
 * Calls ViewExposureTracker.readActivityRef on every global layout pass, so its cost recurs on each
 * layout.
 */
public final class DrawListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewExposureTracker tracker;

    public DrawListener(ViewExposureTracker viewExposureTracker) {
        this.tracker = viewExposureTracker;
    }

    @Override
    public void onGlobalLayout() {
        ViewExposureTracker.readActivityRef(this.tracker);
    }
}
