package unnamed;

import android.view.ViewTreeObserver;

/**
 * Calls ViewExposureTracker.readActivityRef on every draw pass, so its cost recurs on each frame.
 */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final ViewExposureTracker tracker;

    public DrawListener(ViewExposureTracker viewExposureTracker) {
        this.tracker = viewExposureTracker;
    }

    @Override
    public void onDraw() {
        ViewExposureTracker.readActivityRef(this.tracker);
    }
}
