/*
 * Runnable for the scale scan screen. Type 0 restarts the failure ripple animation while the
 * activity is alive. Any other type shows the scan failure message when no device has been
 * discovered.
 */
package unnamed;

import android.os.SystemClock;

import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity;
import com.brivelix.iot.scale.impl.ui.view.ScaleScanFailRippleView;
import com.wh.yuyabo.R;

import java.lang.ref.WeakReference;

public final class ScaleScanFailTask implements Runnable {
    public final int type;
    public final ScaleScanActivity activity;

    public ScaleScanFailTask(ScaleScanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ScaleScanActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                WeakReference weakReference = ScaleScanActivity.currentActivity;
                if (activity.isActivityAlive()) {
                    ScaleScanFailRippleView rippleView = (ScaleScanFailRippleView) ((ScaleScanViewBinding) activity.getBinding()).scanFailLayout.animationView;
                    // The start time is reset only when the ripple was stopped or has no start
                    // time yet, so a ripple that is already running keeps its timing.
                    boolean wasAnimating = rippleView.running;
                    rippleView.running = true;
                    if (!wasAnimating || rippleView.startTimeMs == 0L) {
                        rippleView.startTimeMs = SystemClock.uptimeMillis();
                    }
                    rippleView.startAnimation();
                }
                return;
            }
            default: {
                WeakReference weakReference = ScaleScanActivity.currentActivity;
                // Skips when the activity is finishing or destroyed, when a failure is already
                // shown, or when at least one device was discovered.
                if (activity.isFinishing() || activity.isDestroyed() || activity.scanFailed || !activity.discoveredDevices.isEmpty()) {
                    return;
                }
                activity.showScanFailure(R.string.iot_scan_fail_title, R.string.iot_scan_fail_hint, true);
                return;
            }
        }
    }
}
