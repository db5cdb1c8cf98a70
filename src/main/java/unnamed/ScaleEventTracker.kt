package unnamed

import android.content.Context

/** Tracks the scale screens' events through the app's tracker. */
object ScaleEventTracker {
    @JvmStatic
    fun track(@Suppress("UNUSED_PARAMETER") context: Context, event: ScaleBindEvent, withIdentity: Boolean) {
        Tracker.trackEvent(event.eventName, arrayOf(), withIdentity)
    }
}
