/*
 * Startup coroutines for the main activity. The first fetches splash-screen update info and, when
 * it should be shown, stores it on the activity and calls showPendingSplash. The second collects
 * the token state flow with a StateObserver, but only once a store service exists. A failed update
 * fetch ends the check quietly, while cancellation is rethrown so coroutine cancellation still
 * propagates.
 */
package unnamed

import android.content.Context
import com.brivelix.yuehome.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

suspend fun mainStartupCoroutine(activity: MainActivity) {
    val update = try {
        AppUpdateRepository.fetchUpdateInfo(ScreenType.SPLASH)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val sinks = Logger.enabledSinks(LogLevel.WARN, "MainActivity")
        // With no enabled WARN sink nothing is logged; either way the function returns without
        // showing an update.
        if (sinks.isEmpty()) return
        Logger.dispatch(sinks, LogLevel.WARN, "MainActivity", e, "Startup app update check failed.")
        return
    }
    val show = if (!update.hasUpdate()) {
        false
    } else if (update.upgradeType != ScanMode.OPTIONAL) {
        true
    } else {
        val prefs = activity.applicationContext.getSharedPreferences(
            "common_app_update",
            Context.MODE_PRIVATE
        )
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        // A null or empty version code falls back to "unknown", so all such updates share one
        // dismissal key.
        val version = update.latestVersionCode?.toString()?.takeIf { it.isNotEmpty() } ?: "unknown"
        // An optional update dismissed today is not shown again.
        prefs.getString("optional_dismissed_date_$version", null) != today
    }
    if (!show) return
    activity.pendingUpdate = update
    activity.showPendingSplash()
}

suspend fun mainStartupStatusCheck(activity: MainActivity) {
    if (MainActivity.getStoreService() == null) return
    val hasStoreStatus = CenterSessionManager.getTokenState()
    hasStoreStatus.flow.collect(StateObserver(activity, 3))
}
