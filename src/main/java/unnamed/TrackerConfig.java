package unnamed;

import android.os.Build;

import com.wh.yuyabo.BuildConfig;

/**
 * The tracker's settings from the app's start, handed to the analytics pipeline when it is created.
 */
public final class TrackerConfig {

    /** The app and device the events are recorded on, stamped on each stored and uploaded event. */
    public AnalyticsDeviceSnapshot currentSnapshot() {
        return new AnalyticsDeviceSnapshot(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
                Build.VERSION.RELEASE, Build.BRAND, Build.MODEL);
    }
}
