/*
 * Static wrappers around newer platform APIs: a namespaced JobScheduler, a BackEvent, the
 * pending-intent background activity start mode on ActivityOptions, and a Gainmap. Each is one
 * direct call with no version check, so callers must already run on a release that has the API.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.job.JobScheduler;
import android.graphics.Bitmap;
import android.graphics.Gainmap;
import android.window.BackEvent;

public abstract class AndroidCompat {

    public static JobScheduler forNamespace(JobScheduler scheduler) {
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static void noOp() {
    }

    public static void setBackgroundStartAllowed(ActivityOptions options) {
        // Mode 1 is the platform's allowed value; setBackgroundStartMode accepts any mode.
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void setBackgroundStartMode(ActivityOptions options, int mode) {
        options.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }

}
