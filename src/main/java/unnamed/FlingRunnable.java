/*
 * Drives a fling one animation frame at a time. The `OverScroller` supplies positions, and each
 * `run` turns the movement since the previous frame into a translation on the owner's matrix. It
 * then reposts itself on the image view until the scroller is finished.
 */
package unnamed;

import android.content.Context;
import android.widget.OverScroller;

public final class FlingRunnable implements Runnable {
    public final OverScroller scroller;
    /**
     * These hold the position from the previous frame. The first frame's delta is measured from
     * whatever values they hold when `run` is first called.
     */
    public int lastX;
    public int lastY;
    public final ZoomController owner;

    public FlingRunnable(ZoomController controller, Context context) {
        this.owner = controller;
        this.scroller = new OverScroller(context);
    }

    public final void run() {
        OverScroller overScroller = this.scroller;
        if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // The delta is the last position minus the current one, so the image moves opposite to
            // the scroller's coordinates. For example, last 100 and current 120 gives a translate
            // of -20.
            int i = this.lastX - currX;
            int i2 = this.lastY - currY;
            ZoomController controller = this.owner;
            controller.transformMatrix.postTranslate((float) i, (float) i2);
            controller.checkAndApplyMatrix();
            this.lastX = currX;
            this.lastY = currY;
            // The runnable reposts itself only while the scroller still produces offsets, so a
            // finished fling stops the loop.
            controller.imageView.postOnAnimation(this);
        }
    }
}
