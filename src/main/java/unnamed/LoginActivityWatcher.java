/*
 * Registered as activity lifecycle callbacks, it tracks only instances named
 * cn.jiguang.verifysdk.CtLoginActivity, through a weak reference. When that same instance is
 * destroyed without a configuration change, it posts TaskRunnable4 kind 7 to the main looper. The
 * other lifecycle hooks do nothing. The task receives this watcher, which gives it access to
 * listener and handled; this class itself never reads either one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Remembers the carrier login screen ({@code CtLoginActivity}) and posts a task to the main
 * thread once that screen is finally destroyed (not just recreated for a configuration change).
 */
public final class LoginActivityWatcher implements Application.ActivityLifecycleCallbacks {

    public final Application application;
    public final Function1<Activity, Unit> listener;
    public final AtomicBoolean handled;
    public final Handler mainHandler;
    /**
     * Weak, so the watcher does not keep a destroyed screen in memory. It is replaced whenever a
     * new login screen is created, so only the latest one is tracked.
     */
    public WeakReference loginActivityRef;

    public LoginActivityWatcher(Application application, Function1<Activity, Unit> listener) {
        this.application = application;
        this.listener = listener;
        this.handled = new AtomicBoolean(false);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The activity is matched by class name string, so no compile-time reference to that
        // activity class is needed.
        if (activity.getClass().getName().equals("cn.jiguang.verifysdk.CtLoginActivity")) {
            loginActivityRef = new WeakReference(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Activity trackedActivity = null;
        if (loginActivityRef != null) {
            trackedActivity = (Activity) loginActivityRef.get();
        }
        // Comparing identity returns early in three cases: a different activity, a cleared or
        // never-set reference, or the tracked screen being recreated for rotation. The task
        // therefore runs only when the tracked screen is finally destroyed.
        if (trackedActivity != activity || activity.isChangingConfigurations()) {
            return;
        }
        TaskRunnable4 task = new TaskRunnable4(this, 7);
        // Posting defers the task until after the destroy callback returns, instead of running it
        // inside the callback.
        mainHandler.post(task);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
