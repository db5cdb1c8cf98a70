/*
 * Drives a per-frame redraw loop for the dual-ring ripple surface view. Each Choreographer
 * callback draws one frame, then posts the view's callback again, but only while the view is
 * running, its surface is ready and it is effectively visible.
 */
package unnamed;

import android.view.Choreographer;

import com.brivelix.iot.scale.impl.ui.view.BaseScaleDualRingRippleSurfaceView;

public final class FrameLoop implements Choreographer.FrameCallback {
    public final BaseScaleDualRingRippleSurfaceView view;

    public FrameLoop(final BaseScaleDualRingRippleSurfaceView baseScaleDualRingRippleSurfaceView) {
        this.view = baseScaleDualRingRippleSurfaceView;
    }

    @Override
    public final void doFrame(final long n) {
        final BaseScaleDualRingRippleSurfaceView view = this.view;
        // Cleared first, so failing any of the three checks ends the loop. The flag also stops the
        // callback from being posted twice for one frame.
        view.frameScheduled = false;
        if (view.running) {
            if (view.surfaceReady) {
                if (view.isEffectivelyVisible()) {
                    view.drawFrame();
                    if (!view.frameScheduled) {
                        view.frameScheduled = true;
                        Choreographer.getInstance().postFrameCallback(view.frameCallback);
                    }
                }
            }
        }
    }
}
