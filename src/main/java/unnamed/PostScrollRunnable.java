package unnamed;

import com.brivelix.iot.scale.impl.ui.widget.ScaleWheelColumnView;

/**
 * Ends a programmatic scroll of a wheel column: the rows are redrawn around the index scrolled to,
 * that index counts as already reported, and the column takes the user's scrolling again.
 */
public final class PostScrollRunnable implements Runnable {
    public final ScaleWheelColumnView view;
    public final int index;
    public final int kind;

    public PostScrollRunnable(ScaleWheelColumnView view, int index, int kind) {
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.refreshItemViews();
        view.lastNotifiedIndex = index;
        view.updating = false;
    }
}
