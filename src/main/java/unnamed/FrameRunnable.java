package unnamed;

import com.brivelix.iot.scale.impl.ui.view.BaseScaleDualRingRippleSurfaceView;

/**
 * The ripple view's fallback frame: posted while the surface is not ready yet, it tries the start
 * again, which posts it once more until the surface exists or the animation is stopped.
 */
public final class FrameRunnable implements Runnable {
    public final BaseScaleDualRingRippleSurfaceView view;
    public final int kind;

    public FrameRunnable(BaseScaleDualRingRippleSurfaceView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.startAnimation();
    }
}
