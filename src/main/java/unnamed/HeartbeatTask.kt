/*
 * Picks one of two jobs by key. Key 0 reads the token state once, only when a ThemeAware
 * capability is present, and passes it (or null) to the tracker on the main dispatcher. Any other
 * key loops with no exit: it wakes at most 30 seconds apart, or at the next day start, and
 * enqueues heartbeat segments from the tracker's session until cancelled or an exception ends it.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HeartbeatTask(
    private val key: Int,
    private val id: AppUsageTracker
) {
    suspend fun run(){
        when (key){
            0 -> {
                val activeSession =
                    if (AsterManager.typeImage.getCapability(ThemeAware::class.java) != null)
                        CenterSessionManager.getTokenState()
                    else
                        null
                withContext(Dispatchers.Main) {
                    id.onTokenState(activeSession)
                }
            }
            else -> {
                val session = id.session
                while (true) {
                    val nowElapsedRealtime = SystemClock.elapsedRealtime()
                    // Clamping at zero keeps a lastTrackedTime later than now from moving the
                    // projection backwards.
                    val projectedEventTime = session.segmentStartTime +
                            (nowElapsedRealtime - session.lastTrackedTime).coerceAtLeast(0L)
                    val nextDayStart = UsageTracker.nextDayStartMillis(projectedEventTime)
                    // 至多等待 30 秒，且不早于下一天开始
                    val delayMillis = (nextDayStart - projectedEventTime)
                        .coerceAtMost(30000L)
                        .coerceAtLeast(1L)
                    // For example, 4000 ms left before the next day gives a 4000 ms wait, and a
                    // boundary already passed gives 1 ms instead of zero.
                    delay(delayMillis)
                    id.enqueueEvents(
                        session.buildUsageSegments(
                            SystemClock.elapsedRealtime(),
                            "heartbeat"
                        )
                    )
                }
            }
        }
    }
}
