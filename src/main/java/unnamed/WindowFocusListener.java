package unnamed;

import android.view.ViewTreeObserver;

/**
 * The view exposure tracker's listener for each window focus change of the observed window.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ViewExposureTracker tracker;

    public WindowFocusListener(ViewExposureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ViewExposureTracker.readActivityRef(this.tracker);
    }
}
