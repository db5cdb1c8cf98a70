package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.Calendar
import java.util.UUID
import kotlin.Pair
import kotlin.coroutines.cancellation.CancellationException

/**
 * App usage analytics: a usage session runs while an activity of the app is started; it is cut into
 * segments, one per signed-in user and local day, and each session start, user identify and ended
 * segment is tracked as an event. Any failure switches collection off instead of reaching the app.
 */
object AppForegroundAnalytics {
    private const val TAG = "YueAppForegroundAnalytics"

    @JvmField
    @Volatile
    var enabled = false

    /** How many times the app came to the foreground; 0 until the first (cold) start. */
    @JvmField
    var startTime = 0L

    @JvmField
    var pendingStartType: SessionStartType? = null

    @JvmField
    var session: Session? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var user: TrackedUser? = null

    @JvmField
    var userSignedIn = false

    @JvmField
    var nextRolloverTime: Long? = null

    private var segment: ActiveUsageSegment? = null

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val handler: Handler = mainHandler

    @JvmField
    val usageCollector = UsageCollector()

    /** Counts the started activities: the first start is the foreground, the last stop the background. */
    @JvmField
    val processor = HandlerState(mainHandler, LazyServiceFactory(10), LazyServiceFactory(11))

    @JvmField
    val dayRolloverRunnable = Runnable { runSafely("Handle day rollover") { rollOverDay() } }

    @JvmField
    val checkRunnable = Runnable { runSafely("Check day rollover") { scheduleRollover() } }

    /** Sends the tracked events; switched off after a failure. */
    class UsageCollector {
        @Volatile
        var collecting = true

        fun setEnabled(enabled: Boolean, cause: Exception?) {
            collecting = enabled
            if (!enabled) {
                log(LogLevel.WARN, cause, "App usage collection disabled.")
            }
        }

        fun track(name: String, vararg params: Pair<String, Any?>) {
            if (collecting) {
                Tracker.trackEvent(name, arrayOf(*params), false)
            }
        }
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            val state = processor
            state.retryCount++
            if (state.retryCount == 1) {
                if (state.running) {
                    // A stop for a configuration change is followed by this start: still foreground.
                    state.handler.removeCallbacks(state.timeoutTask)
                    state.running = false
                    state.delay = 0
                } else {
                    state.primary.invoke()
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            SwitchFunction0(activity, 26).invoke()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Starts the analytics for the application: foreground and background are followed from now. */
    @JvmStatic
    fun startSession(context: Application) {
        if (enabled) return
        enabled = true
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // A start type that came before the analytics was enabled opens its session now.
        pendingStartType?.let { startSession(it) }
    }

    /** Opens a usage session and the segment of the current user. */
    @JvmStatic
    fun startSession(startType: SessionStartType) {
        if (session != null) return
        val id = UUID.randomUUID().toString()
        session = Session(id)
        sessionId = id
        val now = System.currentTimeMillis()
        usageCollector.track("app_session_start", Pair("session_id", id), Pair("start_type", startType.name.lowercase()))
        user?.let { identifyUser(it, IdentifyInfo.SESSION_RESTORE, now, SystemClock.elapsedRealtime()) }
        scheduleRollover()
    }

    /** Follows the sign-in state; each change is handled on the main thread. */
    @JvmStatic
    suspend fun processCommands() {
        try {
            CenterSessionManager.getTokenState().flow.collect { state ->
                mainHandler.post(DispatchRunnable(state, 10))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            disableAfterFailure(e, "Process app usage commands")
        }
    }

    /** The tracked user of a sign-in state: a signed-in user with a positive id, else null. */
    @JvmStatic
    fun toUserInfo(authState: AuthState?): TrackedUser? {
        val loggedIn = authState as? LoggedIn ?: return null
        val userId = loggedIn.centerUserId?.takeIf { it > 0L } ?: return null
        return TrackedUser(userId.toString(), loggedIn.sessionGeneration)
    }

    @JvmStatic
    fun newSegment(sessionId: String, userId: String, startedAtMillis: Long, startedAtElapsed: Long): ActiveUsageSegment =
        ActiveUsageSegment(startedAtMillis, startedAtElapsed, sessionId, userId, UUID.randomUUID().toString())

    /** Identifies the user in the open session and starts the user's segment. */
    @JvmStatic
    fun identifyUser(user: TrackedUser, info: IdentifyInfo, nowMillis: Long, nowElapsed: Long) {
        val id = sessionId ?: return
        segment = newSegment(id, user.userId, nowMillis, nowElapsed)
        trackIdentify(id, user.userId, info, nowMillis)
    }

    @JvmStatic
    fun trackIdentify(sessionId: String, userId: String, info: IdentifyInfo, nowMillis: Long) {
        usageCollector.track(
            "app_user_identify",
            Pair("session_id", sessionId),
            Pair("user_id", userId),
            Pair("identify_type", info.name.lowercase()),
            Pair("identify_time", nowMillis),
        )
    }

    /** Ends the running segment (tracking its duration) and makes next the running one. */
    @JvmStatic
    fun endSegment(reason: SegmentEndReason, nowMillis: Long, nowElapsed: Long, next: ActiveUsageSegment?) {
        val ended = segment
        segment = next
        if (ended == null) return
        val record = ended.toRecord(nowMillis, nowElapsed)
        usageCollector.track(
            "app_usage_duration",
            Pair("session_id", record.sessionId),
            Pair("user_id", record.userId),
            Pair("segment_id", record.segmentId),
            Pair("segment_start_time", record.startedAtMillis),
            Pair("segment_end_time", record.endedAtMillis),
            Pair("usage_duration", nowElapsed - ended.startedAtElapsedMillis),
            Pair("report_reason", reason.name.lowercase()),
        )
    }

    /** The start of the segment that is running, or null (the continuation is CoroutineStateMachine). */
    suspend fun readCheckpoint(key: Any?): Any? = segment?.startedAtMillis

    /** Runs block; a failure switches the analytics off and is logged under label. */
    @JvmStatic
    fun runSafely(label: String, block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            disableAfterFailure(e, label)
        }
    }

    @JvmStatic
    fun disableAfterFailure(error: Exception, label: String) {
        enabled = false
        usageCollector.setEnabled(false, error)
        mainHandler.removeCallbacks(checkRunnable)
        mainHandler.removeCallbacks(dayRolloverRunnable)
        session = null
        sessionId = null
        segment = null
        log(LogLevel.ERROR, error, "$label failed.")
    }

    private fun scheduleRollover() {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val next = calendar.timeInMillis
        nextRolloverTime = next
        mainHandler.removeCallbacks(dayRolloverRunnable)
        mainHandler.postDelayed(dayRolloverRunnable, next - System.currentTimeMillis())
    }

    /** At local midnight the running segment ends and the same user's next segment starts. */
    private fun rollOverDay() {
        val id = sessionId ?: return
        val now = System.currentTimeMillis()
        val elapsed = SystemClock.elapsedRealtime()
        val next = segment?.let { newSegment(id, it.userId, now, elapsed) }
        endSegment(SegmentEndReason.DAY_ROLLOVER, now, elapsed, next)
        scheduleRollover()
    }

    private fun log(level: LogLevel, error: Throwable?, message: String) {
        val targets = Quill.sinksFor(level, TAG)
        if (targets.isNotEmpty()) {
            Quill.dispatch(targets, level, TAG, error, message)
        }
    }
}
