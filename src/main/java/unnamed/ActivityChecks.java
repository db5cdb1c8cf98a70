package unnamed;

import android.app.Activity;

/** Whether an activity can still show anything. */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** A missing, finishing or destroyed activity. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || isFinishingOrDestroyed(activity);
    }
}
