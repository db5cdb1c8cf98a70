/*
 * A click handler shared by the scan screen's buttons, selected by action. Action 0 toggles the
 * torch, 1 closes the activity, and any other value opens the image picker. Every branch reports
 * the click for tracking first.
 */
package unnamed;

import android.view.View;

import androidx.camera.core.Camera;

import com.brivelix.common.scan.ScanCameraActivity;
import com.ft.sdk.FTAutoTrack;

public final class ScanActionClickListener implements View.OnClickListener {

    private static final int ACTION_TORCH = 0;
    private static final int ACTION_CLOSE = 1;

    public final int action;
    public final ScanCameraActivity activity;

    public ScanActionClickListener(ScanCameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The default label sits between the two cases, but Java matches cases by value, so 0 and
        // 1 still reach their own branches.
        switch (action) {
            case ACTION_CLOSE:
                FTAutoTrack.trackViewOnClick(v);
                activity.finish();
                break;

            // Any other action opens the image picker
            default:
                FTAutoTrack.trackViewOnClick(v);
                // The picker opens only once and not after an error; camera scanning is switched
                // off first, and the launch asks for any image type.
                if (!activity.pickerOpened && !activity.finishedWithError) {
                    activity.cameraController.scanning = false;
                    activity.pickImageLauncher.launch("image/*");
                }
                break;

            case ACTION_TORCH:
                FTAutoTrack.trackViewOnClick(v);
                if (activity.cameraController != null) {
                    // The new state is the opposite of the current one. The torch is driven only
                    // if the camera has a flash unit, but the view's selected state follows the
                    // new state either way.
                    final boolean enable = !activity.cameraController.isTorchOn();
                    CameraPreviewController controller = activity.cameraController;
                    Camera camera = controller.camera;
                    if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
                        controller.camera.getCameraControl().enableTorch(enable);
                    }
                    if (activity.flashlightView != null) {
                        activity.flashlightView.setSelected(enable);
                    }
                }
                break;
        }
    }
}
