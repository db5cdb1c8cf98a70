/*
 * Multiplies the camera's current zoom ratio by each pinch step's scale factor, clamps the result
 * to the camera's range and applies it. With no camera or zoom state yet, the step is left
 * unhandled.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

/** Pinch zoom on the scan preview: the camera's zoom ratio follows the pinch's scale factor. */
public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraPreviewController controller;
    public final int kind;

    public ZoomScaleListener(CameraPreviewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Camera camera = this.controller.camera;
        if (camera == null) {
            return false;
        }
        ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
        if (zoomState == null) {
            return false;
        }
        float ratio = zoomState.getZoomRatio() * detector.getScaleFactor();
        // Say the ratio is 2.0 and the scale factor 1.5: 3.0 passes a 1..4 range, but a maximum of
        // 2.5 would cap it.
        ratio = Math.max(zoomState.getMinZoomRatio(), Math.min(zoomState.getMaxZoomRatio(), ratio));
        camera.getCameraControl().setZoomRatio(ratio);
        return true;
    }
}
