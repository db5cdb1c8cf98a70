/*
 * Tracks the foreground activity in one static field. A resume overwrites it, and destroying that
 * same activity clears it; the other lifecycle callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Remembers the activity last resumed in this process, held weakly; one instance is registered
 * with the application.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;

    /**
     * Null before any resume and after the tracked activity is destroyed. It is volatile so other
     * threads see each new value.
     */
    public static volatile Reference currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Reference current = currentActivity;
        // Clears only for the tracked activity, so destroying an older activity leaves a newer one
        // in place.
        if (current != null && current.get() == activity) {
            currentActivity = null;
        }
    }
}
