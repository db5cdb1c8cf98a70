/*
 * Animates a CropImageView's scale over 200 ms, starting at startScale and moving by deltaScale
 * about a fixed centre. It reposts itself to the view each frame until the time is up, then asks
 * the view to wrap the crop bounds. The view is held weakly, so once it is collected the next run
 * simply stops.
 */
package unnamed;

import com.yalantis.ucrop.view.CropImageView;

import java.lang.ref.WeakReference;

public final class CropZoomAnimation implements Runnable {
    public final float centerY;
    public final float centerX;
    public final float startScale;
    public final float deltaScale;
    public final WeakReference viewRef;
    public final long startTime;
    public final long duration;

    public CropZoomAnimation(CropImageView cropImageView, float f, float f2, float f3, float f4) {
        this.viewRef = new WeakReference(cropImageView);
        this.startTime = System.currentTimeMillis();
        this.duration = 200L;
        this.startScale = f;
        this.deltaScale = f2;
        this.centerX = f3;
        this.centerY = f4;
    }

    @Override
    public final void run() {
        CropImageView cropImageView = (CropImageView) this.viewRef.get();
        if (cropImageView == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        long j = this.duration;
        // Elapsed time is capped at the duration, so the final frame eases with the full delta.
        float min = Math.min((float) j, (float) currentTimeMillis);
        float h = LoginTokenMapper.ease(min, this.deltaScale, (float) j);
        // Reposting via post queues the next frame on the view's thread. At full duration it stops
        // reposting and finishes with the wrap call instead.
        if (min < ((float) j)) {
            cropImageView.r(this.startScale + h, this.centerX, this.centerY);
            cropImageView.post(this);
        } else {
            cropImageView.setImageToWrapCropBounds(true);
        }
    }
}
