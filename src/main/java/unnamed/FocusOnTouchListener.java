/*
 * Camera preview touch handler that tells a tap from a drag and turns a quick single-finger tap
 * into a focus-and-metering request at the touched point. A down event stores the position and
 * time in the controller, and each move recomputes whether the finger is still within 20 px. An up
 * event focuses only if the finger stayed close and was released within 150 ms. Every event,
 * multi-finger ones included, is then passed to the scale gesture detector, and its result is
 * returned.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.ft.sdk.FTAutoTrack;
import com.king.logx.LogX;

public final class FocusOnTouchListener implements View.OnTouchListener {
   public final CameraPreviewController controller;
   public final ScaleGestureDetector scaleDetector;

   public FocusOnTouchListener(CameraPreviewController controller, ScaleGestureDetector scaleDetector) {
      this.controller = controller;
      this.scaleDetector = scaleDetector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      FTAutoTrack.trackViewOnTouch(view, event);
      if (event.getPointerCount() == 1) {
         CameraPreviewController controller = this.controller;
         // Action codes 0, 1 and 2 are the MotionEvent down, up and move actions; any other
         // action, such as cancel, leaves the controller state untouched.
         switch (event.getAction()) {
         case 0:
            // Here the zooming flag marks a possible tap, and zoomRatio and zoomScale hold the
            // down coordinates, not zoom values.
            controller.zooming = true;
            controller.zoomRatio = event.getX();
            controller.zoomScale = event.getY();
            controller.lastScanTime = System.currentTimeMillis();
            break;
         case 1:
            // A short tap focuses the camera on the touched point
            if (controller.zooming && controller.lastScanTime + 150L > System.currentTimeMillis()) {
               float x = event.getX();
               float y = event.getY();
               // With no camera bound yet, the tap is dropped silently.
               if (controller.camera != null) {
                  MeteringPoint point = controller.previewView.getMeteringPointFactory().createPoint(x, y);
                  FocusMeteringAction action = new FocusMeteringAction.Builder(point).build();
                  // A focus request is issued only when the camera reports that it supports
                  // metering for this action.
                  if (controller.camera.getCameraInfo().isFocusMeteringSupported(action)) {
                     controller.camera.getCameraControl().startFocusAndMetering(action);
                     LogX.d("startFocusAndMetering: %f, %f", x, y);
                  }
               }
            }
            break;
         case 2:
            // Moving more than 20px cancels the tap
            float dx = controller.zoomRatio - event.getX();
            float dy = controller.zoomScale - event.getY();
            // Uses the straight-line distance from the down point; for example, a drift of 12 by
            // 16 px is exactly 20, which is not below 20, so the tap is cancelled. The flag is
            // recomputed on every move, so returning within 20 px makes it a tap again.
            controller.zooming = (float) Math.sqrt(dy * dy + dx * dx) < 20.0F;
         }
      }

      // The detector's result decides whether the view consumes the event.
      return this.scaleDetector.onTouchEvent(event);
   }
}
