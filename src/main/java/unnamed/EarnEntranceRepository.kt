/*
 * Holds five untyped slots and a kind tag, and each constructor fills them for one feature. That
 * feature's methods then read the slots back by casting. One feature is a Room-backed analytics
 * event queue that keeps a persisted state row of event count and total payload size in step with
 * every insert and delete. Another loads an entrance banner over the network for a user/tenant
 * key, using a cache, a per-key lock and a time-based throttle. The class also serves as the view
 * binding for an earn wallet row, blends values across thresholds, and builds dialogs. Methods
 * only work on an object built by the matching constructor; otherwise their casts throw
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.brivelix.analytics.internal.storage.AnalyticsDatabase
import com.brivelix.earn.impl.ui.EarnWalletRowLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.wh.yuyabo.R
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EarnEntranceRepository : ViewBinding {
    /**
     * Tags which constructor filled the slots; getRoot switches on it, and the numbered
     * constructors set 18, 1, 11 or 5, while the generic one takes any value.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField var second: Any? = null
    @JvmField val third: Any?
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null

    /**
     * Kind 18 holds the banner loader's state: a service holder, the entrance cache, a map of
     * per-key locks, and a mutex that guards the last request time kept in fifth. Any other kind
     * stores the thresholds that interpolate reads in first and three-entry double tables in
     * second through fifth.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                first = ServiceHolder(18)
                second = EntranceCache(24)
                third = ConcurrentHashMap<String, Mutex>()
                fourth = Mutex()
            }

            else -> {
                // The last threshold is Int.MAX_VALUE, so in the step mode of interpolate every
                // level stops at index 2 or earlier.
                first = intArrayOf(39, 59, Int.MAX_VALUE)
                second = doubleArrayOf(8.0, 11.0, 13.0)
                third = doubleArrayOf(25.0, 27.0, 30.0)
                fourth = doubleArrayOf(21.0, 23.0, 24.0)
                fifth = doubleArrayOf(33.0, 34.0, 36.0)
            }
        }
    }

    /**
     * Kind 1 analytics queue: the DAO is fetched once and cached in fifth, and the payload codec
     * is accepted but not stored.
     */
    constructor(
        database: AnalyticsDatabase,
        config: AnalyticsConfig,
        gson: Gson,
        @Suppress("UNUSED_PARAMETER") payloadCodec: EventPayloadCodec,
        clock: () -> Long,
    ) {
        kind = 1
        first = database
        second = config
        third = gson
        fourth = clock
        fifth = database.eventDao()
    }

    /**
     * Kind 11: two maps and a pair are kept alongside the ".ttf" suffix in fifth. When the
     * callback is not a View there is no context, so fourth has no AssetManager and stays null.
     */
    constructor(callback: Drawable.Callback) {
        kind = 11
        first = com.airbnb.lottie.model.MutablePair<String>()
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        if (callback !is View) {
            LottieLog.warnOnce("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        } else {
            fourth = callback.context.assets
        }
    }

    /**
     * Kind 5 dialog defaults: second stays null, third takes the default button text from
     * resources, and createDialog copies these slots into the builder.
     */
    constructor(activity: Activity) {
        kind = 5
        first = activity
        third = activity.getText(R.string.common_message_dialog_default_button)
        fourth = StatusLevel.INFO
        fifth = DialogClickHandler(12)
    }

    /**
     * Stores the slots as given; bind uses it with kind 9, putting the root layout in first.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Runs in one Room transaction, so reading the state, inserting the row and writing the new
     * count and size commit together or not at all. Example: a state of 4 events and 120 size
     * units plus properties JSON 30 chars long becomes 5 and 150. The returned count is the new
     * total.
     */
    suspend fun insertEvent(
        name: String,
        properties: JsonObject,
        createdAtMillis: Long,
        sessionStartedAtMillis: Long,
        snapshot: Any?,
    ): AnalyticsStoreAcceptResult {
        return (first as AnalyticsDatabase).withTransaction {
            val dao = fifth as AnalyticsEventDao
            val stats = loadStats()
            val propertiesJson = (third as Gson).toJson(properties)

            val event = AnalyticsEvent(
                eventId = UUID.randomUUID().toString(),
                eventName = name,
                occurredAtMillis = createdAtMillis,
                propertiesJson = propertiesJson,
                createdAtMillis = sessionStartedAtMillis,
                payloadBytes = propertiesJson.length,
                attemptCount = 0,
                lastAttemptAtMillis = null,
                nextAttemptAtMillis = null,
            )
            // Inserts through the DAO's adapter on its database in write mode; payloadBytes above
            // is the JSON string's length in chars.
            performSuspending(dao.database, false, true) { dao.insertAdapter.insert(it, event) }

            dao.saveEvent(
                AnalyticsQueueState(
                    stats.stateId,
                    stats.eventCount + 1,
                    stats.payloadBytes + event.payloadBytes,
                )
            )

            AnalyticsStoreAcceptResult(event.eventId, stats.eventCount + 1)
        }
    }

    /**
     * Picks or blends a value from values by comparing level with the thresholds in first. values
     * is indexed in step with the thresholds.
     */
    fun interpolate(values: DoubleArray, level: Int, spread: Double): Double {
        val thresholds = first as IntArray
        var index = 0
        // Step mode. With thresholds 39, 59, MAX, a level of 50 passes 39 but not 59, so values[1]
        // is returned; a level of 39 returns values[0].
        if (spread <= 0.0) {
            // Without a spread the first threshold not below the level picks the value.
            while (index < thresholds.size && level > thresholds[index]) {
                index++
            }
            // Clamps the index when the level exceeds every threshold, so it never reads past the
            // last value.
            if (index >= thresholds.size) {
                index = thresholds.size - 1
            }
            return values[index]
        }
        // Blend mode starts from values[0]. Each step weighs in the next value by a factor in 0..1
        // that rises linearly over the band threshold+0.5 ± spread.
        var current = values[0]
        // With three thresholds and three values, last is 2. Only thresholds 39 and 59 shape the
        // blend, so the MAX threshold is never used here.
        val last = min(values.size - 1, thresholds.size - 1)
        while (index < last) {
            // Example: level 40, threshold 39, spread 2 gives (40 − 39.5 + 2) / 4 = 0.625. Levels
            // at or below 37.5 give 0, and levels at or above 41.5 give 1.
            val factor = ((level - (thresholds[index] + 0.5) + spread) / (2.0 * spread)).coerceIn(0.0, 1.0)
            index++
            current = MathHelpers.scaleAdd(values[index], current, factor, current)
        }
        return current
    }

    /**
     * Kind 5 only: first must be the Activity, and the stored slots become the builder's fields.
     */
    fun createDialog(): DialogBuilder {
        val dialog = DialogBuilder(first as Activity)
        dialog.height = android.view.Gravity.CENTER
        dialog.screenOrientation = second as CharSequence?
        dialog.status = third as CharSequence?
        dialog.section = fourth as StatusLevel?
        dialog.pattern = fifth as DialogClickHandler?
        return dialog
    }

    /** Kind 1: the analytics database and its event table. */
    val database: AnalyticsDatabase get() = first as AnalyticsDatabase
    /**
     * Kind 1 only, as with database and retryPolicy.
     */
    val eventDao: AnalyticsEventDao get() = fifth as AnalyticsEventDao
    /** Kind 1: the analytics settings that time each event's retries (CacheTimestampUpdate). */
    val retryPolicy: AnalyticsConfig get() = second as AnalyticsConfig

    /**
     * Claims the events for one send: each stored event whose attempt count is still the one read
     * gets one more attempt, stamped [claimedAt]; an event changed or deleted meanwhile is not
     * claimed. The caller runs this in a transaction.
     */
    suspend fun markSending(events: List<AnalyticsEvent>, claimedAt: Long): List<AnalyticsClaimedEvent> {
        // Each event is claimed by its own conditional UPDATE. Matching on the attempt count read
        // earlier means that a row another sender already claimed, or a deleted row, updates zero
        // rows and is left out of the result.
        val dao = eventDao
        return events.mapNotNull { event ->
            val sql = "UPDATE analytics_events SET attempt_count = attempt_count + 1, last_attempt_at_millis = ?, " +
                "next_attempt_at_millis = NULL WHERE event_id = ? AND attempt_count = ?"
            // Bind arguments are passed as strings in the placeholder order: claim time, id,
            // expected attempt count.
            val args = listOf(claimedAt.toString(), event.eventId, event.attemptCount.toString())
            val changed = (performSuspending(dao.database, false, true, AnalyticsStatementBlock(2, sql, args)) as Number).toInt()
            if (changed == 0) null else AnalyticsClaimedEvent(event, event.attemptCount + 1)
        }
    }

    /**
     * Releases claimed events after a failed send (CacheTimestampUpdate): each is due again by the
     * retry policy, not before [retryAfter]; events out of retries are deleted.
     */
    suspend fun markFailed(claimed: List<AnalyticsClaimedEvent>, failedAt: Long, retryAfter: Long?) {
        // The retry timing and deletion are carried out by CacheTimestampUpdate, which gets this
        // repository and the failure time.
        CacheTimestampUpdate(claimed, this, failedAt, retryAfter).run()
    }

    /** Deletes the sent events by id, keeping the queue state's count and bytes in step. */
    suspend fun deleteByIds(ids: List<String>) {
        // An empty list returns before opening a transaction, which also avoids building an empty
        // IN () clause.
        if (ids.isEmpty()) return
        database.withTransaction {
            val builder = StringBuilder("SELECT * FROM analytics_events WHERE event_id IN (")
            appendPlaceholders(builder, ids.size)
            // Reads the rows that still exist for these ids, so ids with no stored row are dropped
            // before deletion.
            val events = performSuspending(eventDao.database, true, false, EventsByIdsCallable(builder.append(")").toString(), ids, 0))
            removeEventsById(events)
        }
    }

    /** The events never tried (how many, the oldest's time) and the earliest retry time. */
    suspend fun countUnattemptedAndNextSend(): CountsResult = CountsSuspendLoader(this).load()

    /**
     * Same as deleteByIds, but for event objects already in hand; an empty list does nothing.
     */
    suspend fun deleteEvents(events: List<AnalyticsEvent>) {
        if (events.isNotEmpty()) {
            (first as AnalyticsDatabase).withTransaction {
                removeEventsById(events)
            }
        }
    }

    /**
     * Both callers here wrap this in a transaction, so the state read, the delete and the state
     * write form one unit.
     */
    suspend fun removeEventsById(entries: List<AnalyticsEvent>) {
        if (entries.isEmpty()) return
        val dao = fifth as AnalyticsEventDao
        val stats = loadStats()
        val ids = entries.map { it.eventId }
        // Rows are read before the delete so that the size subtracted below comes only from rows
        // that were really stored.
        val existing = dao.getEventsByIds(ids) as List<AnalyticsEvent>
        val builder = StringBuilder()
        builder.append("DELETE FROM analytics_events WHERE event_id IN (")
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        val changedRows = (performSuspending(dao.database, false, true, AnalyticsStatementBlock(2, sql, ids)) as Number).toInt()
        // Nothing was deleted, so the state row is left unchanged.
        if (changedRows == 0) return

        val totalBytes = existing.sumOf { it.payloadBytes.toLong() }

        // Example: a state of 5 events and 200 units, after deleting rows of 40 and 60, becomes 3
        // and 100. coerceAtLeast keeps both counts at zero or above if the state had drifted below
        // the real rows.
        dao.saveEvent(
            AnalyticsQueueState(
                stats.stateId,
                (stats.eventCount - changedRows).coerceAtLeast(0),
                (stats.payloadBytes - totalBytes).coerceAtLeast(0L),
            )
        )
    }

    /**
     * Returns the single persisted queue state, creating it on first use. Callers read it inside
     * their own transaction before adjusting it.
     */
    suspend fun loadStats(): AnalyticsQueueState {
        val dao = fifth as AnalyticsEventDao
        val stored = performSuspending(dao.database, true, false, AnalyticsQueryBlock(0)) as AnalyticsQueueState?
        if (stored != null) {
            return stored
        }
        // No stored state yet: rebuild it from the queries and persist it.
        val id = 1
        // Both aggregates come from read queries on the DAO's database, and the rebuilt row always
        // uses id 1.
        val eventCount = (performSuspending(dao.database, true, false, AnalyticsQueryBlock(3)) as Number).toInt()
        val totalBytes = (performSuspending(dao.database, true, false, AnalyticsQueryBlock(6)) as Number).toLong()
        val state = AnalyticsQueueState(id, eventCount, totalBytes)
        dao.saveEvent(state)
        return state
    }

    /**
     * Part of the ViewBinding contract. Kinds from bind (9) return the wallet row layout. Kinds
     * not listed, such as 1 or 18, fall to the LinearLayout cast and throw unless first is one.
     */
    override fun getRoot(): View {
        val root = first
        return when (kind) {
            0, 3, 6, 8, 10, 13, 14, 17 -> root as LinearLayout
            9 -> root as EarnWalletRowLayout
            12 -> root as FrameLayout
            15, 16 -> root as ConstraintLayout
            else -> root as LinearLayout
        }
    }

    /**
     * Returns EntranceErrorResult on a non-zero response code or any thrown error, and
     * EntranceDataResult otherwise. Only success writes the cache and the request time used by the
     * throttle.
     */
    suspend fun loadEntranceFromNetwork(key: String): Any {
        try {
            // The holder's service is cast to BannerApi; the page argument passed is 7.
            val response = ((first as ServiceHolder).service as BannerApi).getBannerList(7)
            if (response.code != 0) {
                val message = response.message?.takeIf { it.isNotEmpty() }
                    ?: "live banner list failed with code=${response.code}"
                // Log text is only built when a sink exists for the level and tag.
                val sinks = Quill.sinksFor(LogLevel.WARN, "LiveEntranceRepository")
                if (sinks.isNotEmpty()) {
                    // Building the message is guarded so a failing supplier is still reported.
                    val text = try {
                        "loadEntrance business failure. key=$key msg=$message"
                    } catch (t: Throwable) {
                        Quill.dispatch(sinks, LogLevel.WARN, "LiveEntranceRepository", t, "Quill message supplier failed.")
                        null
                    }
                    if (text != null) {
                        Quill.dispatch(sinks, LogLevel.WARN, "LiveEntranceRepository", null, text)
                    }
                }
                return EntranceErrorResult(message)
            }
            // Only the first banner is used. A null or empty list caches a null banner, so a later
            // cache hit returns an empty result without calling the network.
            val firstBanner = (response.data as List<*>?)?.firstOrNull() as BannerItem?
            val banner = if (firstBanner != null) CommonUtils2.toDisplayEntry(firstBanner) else null
            val now = System.currentTimeMillis()
            (second as EntranceCache).putEntrance(key, banner, now)
            // Records the request time so that isThrottled blocks repeat loads for the next 30
            // seconds.
            markRequested(now)
            val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                val text = try {
                    "loadEntrance network success. key=$key bannerId=${banner?.bannerId}"
                } catch (t: Throwable) {
                    Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", t, "Quill message supplier failed.")
                    null
                }
                if (text != null) {
                    Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, text)
                }
            }
            return EntranceDataResult(banner)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            val message = error.message?.takeIf { it.isNotEmpty() } ?: "live banner list network failure"
            val sinks = Quill.sinksFor(LogLevel.WARN, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                val text = try {
                    "loadEntrance network failure. key=$key msg=$message " + describeError(error)
                } catch (t: Throwable) {
                    // If building the message fails, the network error is attached to that
                    // failure, so both reach the log.
                    Quill.addSuppressed(t, error)
                    Quill.dispatch(
                        sinks,
                        LogLevel.WARN,
                        "LiveEntranceRepository",
                        t,
                        "Quill message supplier failed. Original throwable is attached as suppressed.",
                    )
                    null
                }
                if (text != null) {
                    Quill.dispatch(sinks, LogLevel.WARN, "LiveEntranceRepository", error, text)
                }
            }
            return EntranceErrorResult(message)
        }
    }

    /**
     * A ConcurrentHashMap's getOrPut goes through putIfAbsent, so callers racing on one key share
     * the same mutex and only one of them calls the network at a time.
     */
    suspend fun loadCachedEntrance(key: String, forceRefresh: Boolean): Any {
        val cache = second as EntranceCache
        @Suppress("UNCHECKED_CAST")
        val locks = third as ConcurrentHashMap<String, Mutex>

        val lock = locks.getOrPut(key) { Mutex() }

        while (true) {
            // tryLock does not suspend; on success this caller loads (or serves from the cache),
            // and the finally block releases the lock even when the load throws or is cancelled.
            if (lock.tryLock()) {
                try {
                    if (!forceRefresh) {
                        when (val entry = cache.getCachedEntrance(System.currentTimeMillis(), key)) {
                            is HitResult -> {
                                return EntranceDataResult(entry.entry.summary)
                            }

                            CacheMiss -> Unit
                        }
                    }
                    return loadEntranceFromNetwork(key)
                } finally {
                    lock.unlock()
                }
            }
            // Another caller is loading this key: wait for it, then look at the cache again.
            lock.lock()
            lock.unlock()
            // If the caller that held the lock failed and cached nothing, the loop repeats, so
            // this caller can take the lock and try the network itself.
            when (val entry = cache.getCachedEntrance(System.currentTimeMillis(), key)) {
                is HitResult -> {
                    return EntranceDataResult(entry.entry.summary)
                }

                CacheMiss -> Unit
            }
        }
    }

    /**
     * Throttled means a request was recorded less than 30000 ms before now. Example: last 80000
     * and now 100000 differ by 20000, so the call is throttled. Before any request, fifth is null
     * and the answer is false.
     */
    suspend fun isThrottled(now: Long): Boolean {
        (fourth as Mutex).withLock {
            val lastRequest = fifth as Long?
            return lastRequest != null && now - lastRequest < 30000L
        }
    }

    /**
     * Checks run in order: theme capability, user id, tenant, tenant id, cache, throttle. The
     * first check that fails returns a status result. forceRefresh skips both the cache and the
     * throttle, while bypassThrottle skips only the throttle.
     */
    suspend fun fetchEntranceForUser(bypassThrottle: Boolean, forceRefresh: Boolean): Any {
        val themeAware = runCatching {
            AsterManager.instance.getCapability(ThemeAware::class.java)
        }.getOrNull()
        if (themeAware == null || !ThemeAware.isThemeActive()) {
            val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, "loadEntrance skipped: not logged in")
            }
            return EntranceStatusResult(PopupStatus.NOT_LOGGED_IN)
        }
        // A blank or whitespace-only user id counts as missing, just like null.
        val centerUserId = UserSession.currentUserId()?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        if (centerUserId == null) {
            val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, "loadEntrance skipped: missing centerUserId")
            }
            return EntranceStatusResult(PopupStatus.NOT_LOGGED_IN)
        }
        val sessionManager = runCatching {
            AsterManager.instance.getCapability(SessionManager::class.java)
        }.getOrNull()
        // The tenant is only read when the session manager capability resolves.
        val tenant = if (sessionManager != null) LockedSessionCache.current() else null
        if (tenant == null) {
            val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, "loadEntrance skipped: no tenant")
            }
            return EntranceStatusResult(PopupStatus.NO_TENANT)
        }
        val tenantId = tenant.tenantId.orEmpty().trim()
        if (tenantId.isEmpty()) {
            val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, "loadEntrance skipped: blank tenantId")
            }
            return EntranceStatusResult(PopupStatus.NO_TENANT)
        }
        val tenantName = tenant.tenantName?.trim()
        // Example key: user 42, tenant "t1" and no tenant name give "42/t1/".
        val key = "$centerUserId/$tenantId/${tenantName ?: ""}"
        if (!forceRefresh) {
            when (val entry = (second as EntranceCache).getCachedEntrance(System.currentTimeMillis(), key)) {
                is HitResult -> {
                    return EntranceDataResult(entry.entry.summary)
                }

                CacheMiss -> Unit
            }
        }
        // The cache is checked before the throttle, so cached entries are still served inside the
        // throttle window.
        if (!forceRefresh && !bypassThrottle) {
            if (isThrottled(System.currentTimeMillis())) {
                val sinks = Quill.sinksFor(LogLevel.DEBUG, "LiveEntranceRepository")
                if (sinks.isNotEmpty()) {
                    val text = try {
                        "loadEntrance skipped: throttled. key=$key"
                    } catch (t: Throwable) {
                        Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", t, "Quill message supplier failed.")
                        null
                    }
                    if (text != null) {
                        Quill.dispatch(sinks, LogLevel.DEBUG, "LiveEntranceRepository", null, text)
                    }
                }
                return EntranceStatusResult(PopupStatus.THROTTLED)
            }
        }
        return loadCachedEntrance(key, forceRefresh)
    }

    /**
     * Writes the request time under the same mutex that isThrottled reads it with.
     */
    suspend fun markRequested(now: Long) {
        (fourth as Mutex).withLock {
            fifth = now
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: View): EarnEntranceRepository? {
            // id always holds the view being looked up, so the error names the first missing
            // child. Children are checked in the order amount, description, tag, title.
            var id = R.id.earn_detail_amount
            val amount = ViewBindings.findChildViewById<TextView>(view, R.id.earn_detail_amount)
            if (amount != null) {
                id = R.id.earn_detail_description
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.earn_detail_description)
                if (description != null) {
                    id = R.id.earn_detail_tag
                    val tag = ViewBindings.findChildViewById<TextView>(view, R.id.earn_detail_tag)
                    if (tag != null) {
                        id = R.id.earn_detail_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.earn_detail_title)
                        if (title != null) {
                            // The root must be an EarnWalletRowLayout, and kind 9 selects it in
                            // getRoot.
                            return EarnEntranceRepository(view as EarnWalletRowLayout, amount, description, tag, title, 9)
                        }
                    }
                }
            }
            ErrorThrower.raise("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        @JvmStatic
        fun describeError(error: Throwable): String {
            // Errors that are not HTTP errors give their message, or an empty string when there is
            // none.
            val httpError = error as? HttpException ?: return error.message ?: ""
            val response = httpError.response
            val path = response?.raw?.request?.url?.encodedPath ?: ""
            // A failed body read yields an empty string instead of throwing out of the log path.
            val body = runCatching { response?.raw?.body?.string() ?: "" }.getOrDefault("")
            // Collapse the error body to one line and cap its length.
            val compactBody = body.lineSequence().joinToString(" ") { it.trim() }.take(500)
            return "code=${httpError.code} path=$path body=$compactBody"
        }
    }
}
