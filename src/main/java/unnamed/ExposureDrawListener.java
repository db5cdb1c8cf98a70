package unnamed;

import android.view.ViewTreeObserver;

/**
 * The view exposure tracker's listener for each draw pass of the observed window.
 */
public final class ExposureDrawListener implements ViewTreeObserver.OnDrawListener {
    public final ViewExposureTracker tracker;

    public ExposureDrawListener(ViewExposureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDraw() {
        ViewExposureTracker.readActivityRef(this.tracker);
    }
}
