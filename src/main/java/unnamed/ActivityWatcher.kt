/*
 * awaitActivity first tries the tracker's current activity on the main thread. Only if that fails
 * does it register lifecycle callbacks that re-run the same checks on each event until one passes
 * or wanted turns false. The callbacks object is unregistered when it resumes the coroutine and
 * when the coroutine is cancelled.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Waits on the main thread for a resumed activity of [application] that passes both checks; gives
 * up with null as soon as [awaitActivity]'s `wanted` check fails on a lifecycle change.
 */
class ActivityWatcher(private val application: Application) {

    suspend fun awaitActivity(
        usable: (Activity) -> Boolean,
        alive: (Activity) -> Boolean,
        wanted: () -> Boolean,
    ): Activity? = withContext(Dispatchers.Main.immediate) {
        val current = ActivityTracker.currentActivity?.get() as Activity?
        if (!wanted()) return@withContext null
        if (current != null && usable(current) && alive(current)) return@withContext current
        suspendCancellableCoroutine { continuation ->
            val callbacks = object : Application.ActivityLifecycleCallbacks {
                private fun check(activity: Activity?) {
                    if (!continuation.isActive) return
                    // Only onActivityResumed passes an activity; other events pass null, so they
                    // can only end the wait with null once wanted() has become false, as with a
                    // pause after wanted turned false.
                    val found = activity?.takeIf { wanted() && usable(it) && alive(it) }
                    if (found != null || !wanted()) {
                        application.unregisterActivityLifecycleCallbacks(this)
                        continuation.resume(found)
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = check(null)
                override fun onActivityStarted(activity: Activity) = check(null)
                override fun onActivityResumed(activity: Activity) = check(activity)
                override fun onActivityPaused(activity: Activity) = check(null)
                override fun onActivityStopped(activity: Activity) = check(null)
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = check(null)
            }
            application.registerActivityLifecycleCallbacks(callbacks)
            continuation.invokeOnCancellation { application.unregisterActivityLifecycleCallbacks(callbacks) }
        }
    }
}
