/*
 * Lifecycle observer that acts on two activity events and only null-checks the rest. Each resume
 * posts an ActivityTask to the host's secondary Handler with the resume action, the resumed
 * activity, the continuation, the shared flag and the tracker, so that work runs after this
 * callback returns. When an activity is destroyed and shouldStop returns true for it,
 * RemoteApi.resumeOnActivityCreated is called with the same continuation, flag and tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {
    public final ResumableContinuation continuation;
    public final RemoteApi host;
    /**
     * The same AtomicBoolean instance is handed to both the resume task and the destroy path, so
     * they share one flag.
     */
    public final AtomicBoolean resumed;
    public final Function1 resumeAction;
    public final DismissCallback tracker;
    public final Function1 shouldStop;

    public ForegroundWatcher(RemoteApi remoteApi, Function1 function1, ResumableContinuation resumableContinuation, AtomicBoolean atomicBoolean, DismissCallback dismissCallback, Function1 function12) {
        this.host = remoteApi;
        this.resumeAction = function1;
        this.continuation = resumableContinuation;
        this.resumed = atomicBoolean;
        this.tracker = dismissCallback;
        this.shouldStop = function12;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        RemoteApi remoteApi = this.host;
        ((Handler) remoteApi.secondary).post(new ActivityTask(this.resumeAction, activity, this.continuation, this.resumed, remoteApi, this.tracker));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // shouldStop must return a Boolean; any other type makes this cast throw.
        if (((Boolean) this.shouldStop.invoke(activity)).booleanValue()) {
            RemoteApi.resumeOnActivityCreated(this.continuation, this.resumed, this.host, this.tracker, null);
        }
    }
}
