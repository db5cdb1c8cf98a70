package unnamed;

import android.view.ViewTreeObserver;

/**
 * The view exposure tracker's listener for each scroll change of the observed window.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewExposureTracker tracker;

    public ScrollListener(ViewExposureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollChanged() {
        ViewExposureTracker.readActivityRef(this.tracker);
    }
}
