/*
 * Ends a scan when a result arrives. Under the controller's lock, it accepts a result only while
 * scanning and not paused, plays feedback, and returns the text to the scan activity as the result
 * code -1 before finishing it.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.brivelix.common.scan.ScanCameraActivity;

/**
 * 扫码结果观察者：收到结果后回传给扫码页并结束它。
 */
public final class ScanResultObserver implements Observer {
    public final CameraPreviewController session;

    public ScanResultObserver(CameraPreviewController cameraPreviewController) {
        this.session = cameraPreviewController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ScanHolder holder = (ScanHolder) obj;
        // Null values are ignored without taking the lock.
        if (holder != null) {
            CameraPreviewController bs = this.session;
            synchronized (bs) {
                // paused is set while the result is handled and cleared afterwards, but scanning
                // stays false, so later results are ignored until scanning is turned back on.
                if (!bs.paused && bs.scanning) {
                    bs.paused = true;
                    bs.scanning = false;
                    ScanFeedbackPlayer feedback = bs.orientationHelper;
                    if (feedback != null) feedback.playFeedback();
                    ScanCameraActivity activity = bs.scanActivity;
                    // finishedWithError is set to true on success as well, so the result is
                    // delivered and finish is called at most once per activity.
                    if (activity != null && !activity.finishedWithError) {
                        activity.cameraController.scanning = false;
                        String text = holder.result.text;
                        activity.finishedWithError = true;
                        activity.setResult(-1, new Intent().putExtra("com.brivelix.common.scan.extra.SCAN_RESULT", text));
                        activity.finish();
                    }
                    bs.paused = false;
                }
                return;
            }
        }
        return;
    }


}
