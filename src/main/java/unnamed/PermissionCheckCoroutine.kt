/*
 * Runs a live-calendar reservation or its cancellation through LiveCalendarBridge, chosen by type,
 * and hands the result with the callback channel to the bridge's reservationLimiter.
 */
package unnamed

import android.app.Activity

class PermissionCheckCoroutine(
    private val owner: LiveCalendarBridge,
    private val activity: Activity,
    private val listener: LiveBridgeSessionKey,
    private val channel: WebBridgeCallback,
    private val type: Int // 0 = cancel, 1 = reserve
) {
    suspend fun invokeSuspend() {
        // Any type other than 0 reserves.
        val result = if (type == 0) {
            owner.cancelReserveLiveCalendar(activity, listener)
        } else {
            owner.reserveLiveCalendar(activity, listener)
        }
        owner.reservationLimiter.invoke(channel, result)
    }
}
