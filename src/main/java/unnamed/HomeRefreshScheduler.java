/*
 * Enqueues a one-time home refresh through WorkManager in response to lifecycle events. initialize
 * must run first: it stores the Application that scheduleRefresh later needs as a WorkManager
 * context, and it registers a default-network callback. scheduleRefresh maps the event to an
 * EventType. Network-available and logout events also set SessionState.active and push the same
 * value to SessionState.flow under SessionState.lock. Work is enqueued unless the event is
 * network-available or AppFeatureFlags.isAllowed returns true for it, so events of none of the
 * checked kinds always enqueue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brivelix.home.impl.data.sync.HomeRefreshWorker;

import java.util.concurrent.TimeUnit;

public final class HomeRefreshScheduler implements RefreshScheduler {
    /**
     * Set by initialize, and scheduleRefresh throws while it is still null.
     */
    public Application application;

    @Override // unnamed.AppInitializer
    public final void initialize(Application application) {
        // getClass acts as a null check and throws NullPointerException for a null application.
        application.getClass();
        this.application = application;
        // The home refresh runs again when the network comes back (NetworkStateCallback kind 0).
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback(connectivityManager, 0));
    }

    public final void scheduleRefresh(LifecycleEvent lifecycleEvent) {
        lifecycleEvent.getClass();
        EventType.Companion.getClass();
        EventType e = SdkBridge.toEventType(lifecycleEvent);
        boolean z = e == EventType.NETWORK_AVAILABLE;
        boolean z2 = false;
        if (z) {
            // Holding SessionState.lock keeps active and the flow's value changing together for
            // other holders of the lock.
            synchronized (SessionState.lock) {
                SessionState.active = true;
                ObservableValue flow = SessionState.flow;
                Boolean value = Boolean.TRUE;
                flow.getClass();
                flow.update(null, value);
            }
            z2 = AppFeatureFlags.isAllowed(e);
        } else if (e == EventType.LOGOUT) {
            synchronized (SessionState.lock) {
                SessionState.active = false;
                ObservableValue flow = SessionState.flow;
                Boolean value = Boolean.FALSE;
                flow.getClass();
                flow.update(null, value);
            }
            z2 = AppFeatureFlags.isAllowed(e);
        } else if (e.requiresCheck) {
            z2 = AppFeatureFlags.isAllowed(e);
        } else if (e == EventType.LIVE_BOOK_CHANGED) {
            z2 = AppFeatureFlags.isAllowed(e);
        }
        // Example: LOGOUT with isAllowed false enqueues work, while NETWORK_AVAILABLE never does,
        // whatever isAllowed returns.
        if (!z && !z2) {
            Context context = this.application;
            if (context == null) {
                // Reached when scheduleRefresh runs before initialize.
                ObjectUtils.throwUninitializedProperty("application");
                throw null;
            }
            // Runs only on a connected network, backs off exponentially from 15 minutes, and
            // carries the event type's name as home_refresh_reason, which the worker reads back.
            OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(HomeRefreshWorker.class).setInputData(new Data.Builder().put("home_refresh_reason", e.name()).build()).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15L, TimeUnit.MINUTES).build();
            WorkManager.Companion companion = WorkManager.Companion;
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The unique name home_refresh with KEEP drops the new request while an earlier
            // home_refresh is still pending or running, so a burst of events collapses into one
            // refresh.
            companion.getInstance(applicationContext).enqueueUniqueWork("home_refresh", ExistingWorkPolicy.KEEP, build);
        }
    }
}
