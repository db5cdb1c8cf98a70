/*
 * Animates a zoom from zoomStart to zoomEnd around a fixed focal point, one frame per run, and
 * reposts itself on the image view until the interpolator's eased value reaches 1.
 */
package unnamed;

public final class AnimationStepRunnable implements Runnable {
    public final ZoomAttacher attacher;
    public final float focalX;
    public final float focalY;
    public final long startTime;
    public final float zoomStart;
    public final float zoomEnd;

    public AnimationStepRunnable(ZoomAttacher attacher, float zoomStart, float zoomEnd, float focalX, float focalY) {
        this.attacher = attacher;
        this.focalX = focalX;
        this.focalY = focalY;
        this.startTime = System.currentTimeMillis();
        this.zoomStart = zoomStart;
        this.zoomEnd = zoomEnd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Elapsed time over zoomDuration, capped at 1: 150 ms into a 300 ms zoom gives 0.5, and
        // anything past 300 ms gives 1.
        float min = Math.min(1.0f, (((float) (System.currentTimeMillis() - this.startTime)) * 1.0f) / this.attacher.zoomDuration);
        float interpolation = this.attacher.interpolator.getInterpolation(min);
        float start = this.zoomStart;
        // Dividing by the current scale turns the interpolated zoom into a factor relative to the
        // present zoom before it is passed to onScale.
        float scale = MathHelper.interpolate(this.zoomEnd, start, interpolation, start) / this.attacher.getScale();
        this.attacher.scaleListener.onScale(scale, this.focalX, this.focalY, 0.0f, 0.0f);
        if (interpolation < 1.0f) {
            this.attacher.imageView.postOnAnimation(this);
        }
    }
}
