/*
 * Holds seven untyped fields plus a viewType tag, and each constructor fills them with a different
 * set of objects. Every method casts the fields back to the types its own constructor stored, so
 * calling it on an instance built another way throws ClassCastException. Layout constructors feed
 * getRoot, and the tag-9 constructor serves getOpenUdid and clear. The eight-argument constructor
 * can carry the id-response fields read by toJson, toMap and toString. The upload constructor
 * drives runLocked → drain → buildBatch → sendBatch, which claim, send, delete or release rows in
 * EarnEntranceRepository.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.viewbinding.ViewBinding
import com.brivelix.earn.impl.ui.view.EarnMealButtonLayout
import com.brivelix.earn.impl.ui.view.EarnMealHighlightView
import com.bytedance.applog.store.kv.IKVStore
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigInteger
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONObject

class DeviceParamsProvider : ViewBinding
{
    // Tag set by every constructor; getRoot and toString branch on it, and the other methods
    // assume the constructor that matches their casts.
    @JvmField
    val viewType: Int

    // The same field means different things per constructor, e.g. host is the application Context
    // for tag 9, a DeviceEnvironment for tag 2 and the root LinearLayout for the layout tags.
    @JvmField
    val host: Any?
    @JvmField
    val source: Any?
    @JvmField
    val store: Any?
    @JvmField
    val builder: Any?
    @JvmField
    val settings: Any?
    @JvmField
    val handler: Any?
    @JvmField
    val extras: Any?

    companion object {

        // Process-wide statics shared by all instances; of these, only sDeviceId is read in this
        // class, inside the log line written by clear.
        @JvmField
        var sCachedParam: String? = null
        @JvmField
        var sCachedParamAlt: String? = null
        @JvmField
        var sCachedParamExtra: String? = null
        @JvmField
        var sCachedParamArray: JSONArray? = null
        // Volatile so a write on one thread is seen by readers on other threads without a lock.
        @JvmField
        @Volatile
        var sDeviceId: String? = null
        @JvmField
        var sCachedParamList: Array<String>? = null
        @JvmField
        var sCachedParamLast: String? = null

        // Turns a stored event into an upload payload; the properties text must parse to a JSON
        // object, otherwise Gson throws, which toPayloadOrDelete catches.
        @JvmStatic
        fun toPayload(event: AnalyticsEvent): EventPayload
        {
            val properties: JsonObject = JsonParser.parseString(event.propertiesJson).asJsonObject
            return EventPayload(event.eventId, event.eventName, event.occurredAtMillis, properties)
        }
    }

    // Stores the values as given; with viewType 8 toJson and toMap read them back as String,
    // String, Boolean, Long, Long, Int and Long.
    constructor(host: Any?, store: Any?, source: Any?, builder: Any?, settings: Any?, handler: Any?, extras: Any?, viewType: Int)
    {
        this.viewType = viewType
        this.host = host
        this.store = store
        this.source = source
        this.builder = builder
        this.settings = settings
        this.handler = handler
        this.extras = extras
    }

    constructor(config: AppLogConfig, context: Context, safeJsonConfig: InitContext, logger: OpenUdidCache)
    {
        viewType = 9
        extras = Collections.singletonList("DeviceParamsProvider")
        settings = config
        handler = safeJsonConfig
        builder = ""
        // The application context is kept rather than the passed one, so the instance does not
        // hold a shorter-lived context.
        val applicationContext = context.applicationContext
        host = applicationContext
        val startupTask = FileCleanupTask(2)
        source = logger
        val initConfig = safeJsonConfig.config
        // The cache is keyed by the init config's kvStoreName and is linked to the same
        // OpenUdidCache that is kept in source.
        val cache = DeviceParamCache(initConfig, applicationContext, initConfig.kvStoreName)
        store = cache
        cache.next = logger
        // FileCleanupTask runs on a new thread; the constructor returns without waiting for it.
        Thread(TaskRunnable3(startupTask, 18)).start()
    }

    constructor(
        uploaderSettings: AnalyticsConfig,
        uploaderOptions: WindowInsetsHandler,
        network: DeviceEnvironment,
        environment: DeviceEnvironment,
        repository: EarnEntranceRepository,
        payloadBuilder: EventPayloadCodec,
        sender: TrackBatchUploader,
        parser: LocalCacheDataSource
    )
    {
        viewType = 2
        host = network
        store = environment
        source = repository
        builder = payloadBuilder
        settings = sender
        handler = parser
        // A fresh Mutex per instance, so runLocked only keeps drains of this one instance from
        // overlapping. The two DeviceEnvironment arguments are kept apart: host answers
        // connectivity checks and store supplies the upload context.
        extras = Mutex()
    }

    constructor(host: LinearLayout, settings: TextView, handler: TextView, extras: TextView, store: TextView, source: TextView, builder: TextView)
    {
        viewType = 5
        this.host = host
        this.settings = settings
        this.handler = handler
        this.extras = extras
        this.store = store
        this.source = source
        this.builder = builder
    }

    constructor(store: ConstraintLayout, host: LinearLayout, settings: TextView, handler: TextView, extras: TextView, source: TextView, builder: TextView)
    {
        viewType = 6
        this.store = store
        this.host = host
        this.settings = settings
        this.handler = handler
        this.extras = extras
        this.source = source
        this.builder = builder
    }

    constructor(host: LinearLayout, source: FrameLayout, store: ImageView, builder: ImageView, settings: TextView, handler: TextView, extras: TextView)
    {
        viewType = 4
        this.host = host
        this.source = source
        this.store = store
        this.builder = builder
        this.settings = settings
        this.handler = handler
        this.extras = extras
    }

    constructor(host: LinearLayout, store: ImageButton, source: TitleValueBinding, builder: TitleValueBinding, handler: TitleValueBinding, settings: TextView, extras: TitleValueBinding)
    {
        viewType = 1
        this.host = host
        this.store = store
        this.source = source
        this.builder = builder
        this.handler = handler
        this.settings = settings
        this.extras = extras
    }

    constructor(host: LinearLayout, settings: TextView, store: ShapeableImageView, source: FrameLayout, builder: ImageView, handler: TextView, extras: TextView)
    {
        viewType = 7
        this.host = host
        this.settings = settings
        this.store = store
        this.source = source
        this.builder = builder
        this.handler = handler
        this.extras = extras
    }

    constructor(
        store: ConstraintLayout,
        source: FrameLayout,
        host: LinearLayout,
        handler: EarnMealButtonLayout,
        builder: RecyclerView,
        extras: EarnMealHighlightView,
        settings: TextView
    )
    {
        viewType = 3
        this.store = store
        this.source = source
        this.host = host
        this.handler = handler
        this.builder = builder
        this.extras = extras
        this.settings = settings
    }

    override fun getRoot(): View =
        when (viewType)
        {
            // Tags 3 and 6 keep their root ConstraintLayout in store; every other layout tag keeps
            // a LinearLayout in host.
            3, 6 -> store as ConstraintLayout
            else -> host as LinearLayout
        }

    override fun toString(): String = when(viewType) {
        // Only tag 8 prints its fields as JSON; other tags fall back to the default identity text.
        8 -> toJson().toString()
        else -> super.toString()
    }

    fun getOpenUdid(androidId: String?, useOpenUdidKey: Boolean): String?
    {
        try
        {
            // A valid androidId other than one fixed excluded value is resolved through
            // DeviceParamCache, and the resolved value is cast back to String.
            if (IdUtils.isValidId(androidId) && "9774d56d682e549c" != androidId)
            {
                val cache = store as DeviceParamCache
                return cache.resolve(null, androidId, CacheLoader(cache, 0)) as String?
            }

            // Otherwise the id comes from the "snssdk_openudid" store, under a key chosen by
            // useOpenUdidKey.
            val iKVStore: IKVStore = KVStoreFactory.create(host as Context, "snssdk_openudid")
            val string: String? = iKVStore.getString(
                if (useOpenUdidKey) "openudid" else "openudid_uuid",
                null
            )
            if (!IdUtils.isValidId(string))
            {
                // 80 random bits give at most 20 hex digits; leading zero bits make the string
                // shorter.
                var bigInteger = BigInteger(80, SecureRandom()).toString(16)
                if (bigInteger[0] == '-')
                {
                    bigInteger = bigInteger.substring(1)
                }
                // Left-pad short ids with 'F' up to 13 characters
                var length = 13 - bigInteger.length
                if (length > 0)
                {
                    // For example, 11 hex digits get "FF" in front to reach 13; strings of 13 or
                    // more digits are kept unchanged.
                    val sb = StringBuilder()
                    while (length > 0)
                    {
                        sb.append('F')
                        length--
                    }
                    bigInteger = sb.append(bigInteger).toString()
                }
                // Saved under the same key that was read, so the next call finds a valid value and
                // returns it unchanged instead of generating another.
                iKVStore.putString(if (useOpenUdidKey) "openudid" else "openudid_uuid", bigInteger)
                return bigInteger
            }

            val udidCache = source as OpenUdidCache
            // A valid stored id is also handed to the OpenUdidCache; the resolve result is ignored
            // and the stored string is returned.
            udidCache.resolve(string, null, CacheLoader(udidCache, 0))
            return string
        }
        catch (e: Throwable)
        {
            (settings as AppLogConfig).logger.error(extras as List<String>, "getOpenUdid failed", e)
            // Any Throwable is logged and androidId is returned as it was passed, even when it is
            // null or invalid.
            return androidId
        }
    }

    // Clears the key in DeviceParamCache, then logs the key together with the current static
    // sDeviceId.
    fun clear(key: String?)
    {
        (store as DeviceParamCache).clear(key)
        (settings as AppLogConfig).logger.log(
            0,
            extras as List<String>,
            "DeviceParamsProvider#clear clearKey=$key sDeviceId=$sDeviceId"
        )
    }

    fun toJson(): JSONObject
    {
        // Each field goes through putSafely with its own key; the casts require an instance built
        // with viewType 8.
        val jSONObject = JSONObject()
        JsonUtils.putSafely(jSONObject, "id", host as String?)
        JsonUtils.putSafely(jSONObject, "req_id", store as String?)
        JsonUtils.putSafely(jSONObject, "is_track_limited", source as Boolean?)
        JsonUtils.putSafely(jSONObject, "take_ms", builder as Long?)
        JsonUtils.putSafely(jSONObject, "time", settings as Long?)
        JsonUtils.putSafely(jSONObject, "query_times", handler as Int?)
        JsonUtils.putSafely(jSONObject, "hw_id_version_code", extras as Long?)
        return jSONObject
    }

    fun toMap(): HashMap<String, String>
    {
        val hashMap = HashMap<String, String>()
        val id = host as String?
        if (id != null) hashMap["id"] = id
        val reqId = store as String?
        if (reqId != null) hashMap["req_id"] = reqId
        hashMap["is_track_limited"] = (source as Boolean?).toString()
        hashMap["take_ms"] = (builder as Long?).toString()
        hashMap["time"] = (settings as Long?).toString()
        hashMap["query_times"] = (handler as Int?).toString()
        hashMap["hw_id_version_code"] = (extras as Long?).toString()
        return hashMap
    }

    // Marks the events as in flight and releases them again without sending.
    suspend fun dropEvents(events: List<AnalyticsEvent>, reason: ErrorCode): AnalyticsUploadRoundResult
    {
        val repository = source as EarnEntranceRepository
        val claimedAt = System.currentTimeMillis()
        // markSending runs in a transaction and returns the rows it actually claimed; an empty
        // list skips the database entirely.
        val claimed = if (events.isEmpty()) emptyList() else repository.database.withTransaction {
            repository.markSending(events, claimedAt)
        }
        val releasedAt = System.currentTimeMillis()
        if (claimed.isNotEmpty())
        {
            // The claimed rows are released with a null retry time, so they wait for no
            // server-given delay.
            repository.database.withTransaction { repository.markFailed(claimed, releasedAt, null) }
        }
        return AnalyticsUploadRoundResult(0, true, false, 24)
    }

    suspend fun sendBatch(startedAt: Long, body: String): SendOutcome
    {
        var failedAt = startedAt
        try
        {
            // Any error thrown while sending or while parsing the response falls through to the
            // Retryable result below.
            val response = (settings as TrackBatchUploader).sendBatch(body)
            val receivedAt = System.currentTimeMillis()
            val result = (handler as LocalCacheDataSource).parseResponse(response, receivedAt)
            return SendOutcome(receivedAt, result)
        }
        catch (e: CancellationException)
        {
            // Cancellation is rethrown so the coroutine actually stops instead of recording a send
            // failure.
            throw e
        }
        catch (e: Exception)
        {
            // Any other failure is reported as an unknown send failure below
        }
        try
        {
            failedAt = System.currentTimeMillis()
        }
        catch (e: Exception)
        {
        }
        // The failure time is taken after the error; the Retryable carries no retry time or
        // detail.
        return SendOutcome(failedAt, Retryable(ErrorCode.UNKNOWN, null, null, null))
    }

    // Packs events into one payload; events that cannot be serialized or exceed the
    // single-event size limit are deleted.
    suspend fun buildBatch(events: List<AnalyticsEvent>, uploadContext: AnalyticsDeviceSnapshot, now: Long): AnalyticsPreparedBatch?
    {
        // Limits: a single event over 131072 bytes is deleted, and a batch stops growing at 12288
        // bytes. For example, with combined sizes 5000, 9000 and then 13000, the batch keeps two
        // events. A first event of 20000 bytes is sent alone.
        val payloadBuilder = builder as EventPayloadCodec
        val accepted = ArrayList<AnalyticsEvent>()
        val payloads = ArrayList<EventPayload>()
        var payload: AnalyticsRequest? = null
        for (event in events)
        {
            // Events that cannot be converted are already deleted by toPayloadOrDelete and are
            // skipped here.
            val eventPayload = toPayloadOrDelete(event) ?: continue
            // Each event is first measured wrapped alone with the upload context, so the size
            // includes the envelope.
            val single = payloadBuilder.build(listOf(eventPayload), uploadContext, now)
            val size = single.sizeBytes
            // The oversized event is deleted and the loop moves on to the next one.
            if (size > 131072)
            {
                (source as EarnEntranceRepository).deleteByIds(listOf(event.eventId))
            }
            else if (accepted.isEmpty())
            {
                accepted.add(event)
                payloads.add(eventPayload)
                payload = single
                // A first event already over the batch limit is sent by itself, and no others are
                // added.
                if (size > 12288)
                {
                    break
                }
            }
            else
            {
                val combined = payloadBuilder.build(payloads + eventPayload, uploadContext, now)
                val combinedSize = combined.sizeBytes
                // On break, the remaining events stay pending for a later query.
                if (combinedSize > 12288 || combinedSize > 16384)
                {
                    break
                }
                accepted.add(event)
                payloads.add(eventPayload)
                payload = combined
            }
        }
        if (payload == null)
        {
            // Null means no event was accepted: the list was empty, or every event was deleted.
            return null
        }
        return AnalyticsPreparedBatch(accepted.toList(), payload)
    }

    // Returns the payload, or deletes the event by id and returns null when conversion throws.
    suspend fun toPayloadOrDelete(event: AnalyticsEvent): EventPayload?
    {
        try
        {
            return toPayload(event)
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e: Exception)
        {
            (source as EarnEntranceRepository).deleteByIds(listOf(event.eventId))
            return null
        }
    }

    // Sends up to four batches while the device is online.
    suspend fun drain(): AnalyticsUploadRoundResult
    {
        val network = host as DeviceEnvironment
        val repository = source as EarnEntranceRepository
        val eventDao = repository.eventDao

        var connected: Boolean
        // Any error while reading connectivity counts as offline.
        try
        {
            val connectivity: ConnectivityManager = network.connectivityManager
            val activeNetwork: Network? = connectivity.activeNetwork
            connected = if (activeNetwork != null)
                DeviceEnvironment.hasInternet(connectivity.getNetworkCapabilities(activeNetwork))
            else
                false
        }
        catch (e: Exception)
        {
            connected = false
        }
        if (!connected)
        {
            // Offline at the start: nothing is queried or claimed.
            return AnalyticsUploadRoundResult(0, false, false, 8)
        }

        var sent = 0
        // sent grows only after a successful send, so at most four batches go out in one round.
        while (sent < 4)
        {
            var online: Boolean
            // Connectivity is checked again before each batch; losing it ends the loop normally.
            try
            {
                val connectivity: ConnectivityManager = network.connectivityManager
                val activeNetwork: Network? = connectivity.activeNetwork
                online = if (activeNetwork != null)
                    DeviceEnvironment.hasInternet(connectivity.getNetworkCapabilities(activeNetwork))
                else
                    false
            }
            catch (e: Exception)
            {
                online = false
            }
            if (!online)
            {
                break
            }

            val queriedAt = System.currentTimeMillis()
            // Pending rows are read through Room's performSuspending using a query built from the
            // current time.
            val pending = performSuspending(eventDao.database, true, false, PendingEventsQuery(queriedAt, 0))
            if (pending.isEmpty())
            {
                break
            }

            val uploadContext = (store as DeviceEnvironment).uploadContext()
                ?: return dropEvents(pending, ErrorCode.PROVIDER_UNAVAILABLE)

            val batch = try
            {
                buildBatch(pending, uploadContext, queriedAt)
            }
            catch (e: CancellationException)
            {
                throw e
            }
            catch (e: Exception)
            {
                // A build error also releases all pending rows and ends the round.
                return dropEvents(pending, ErrorCode.SERIALIZATION)
            }
            if (batch == null)
            {
                // A null batch means its events were deleted, so the loop queries again without
                // counting a send.
                continue
            }

            val claimedAt = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val batchEvents = batch.events as List<AnalyticsEvent>
            val claimed = if (batchEvents.isEmpty()) emptyList() else repository.database.withTransaction {
                repository.markSending(batchEvents, claimedAt)
            }
            // When the claim returns fewer rows than the batch holds, this batch is not sent and
            // the loop queries again.
            if (claimed.size != batch.events.size)
            {
                continue
            }

            val outcome = sendBatch(claimedAt, batch.request.body)
            val result = outcome.result
            if (result == ParseSuccess)
            {
                // On success the claimed rows are deleted by id. A 1-second pause follows every
                // success except the fourth.
                repository.deleteByIds(claimed.map { it.entity.eventId })
                sent++
                if (sent < 4)
                {
                    delay(1000L)
                }
            }
            else if (result is Retryable)
            {
                val failedAt = outcome.timestamp
                val retryAfter = result.retryAfterAtMillis
                if (claimed.isNotEmpty())
                {
                    // On a retryable failure the claimed rows are marked failed with the server's
                    // retry time, and the round ends at once.
                    repository.database.withTransaction { repository.markFailed(claimed, failedAt, retryAfter) }
                }
                return AnalyticsUploadRoundResult(sent + 1, true, false, 24)
            }
            else
            {
                // Any other result type is not handled and throws.
                throw NoWhenBranchMatchedException()
            }
        }

        // A final query reports whether rows are still pending after the loop.
        val remaining = performSuspending(eventDao.database, true, false, PendingEventsQuery(System.currentTimeMillis(), 0))
        return AnalyticsUploadRoundResult(sent, false, remaining.isNotEmpty(), 24)
    }

    suspend fun runLocked(): AnalyticsUploadRoundResult
    {
        val mutex = extras as Mutex
        // tryLock does not suspend, so a caller that overlaps a running drain gets an immediate
        // empty result.
        if (!mutex.tryLock(null))
        {
            return AnalyticsUploadRoundResult(0, false, false, 16)
        }
        try
        {
            return drain()
        }
        finally
        {
            // Unlock runs in finally, so an exception or a cancellation inside drain still frees
            // the mutex.
            mutex.unlock(null)
        }
    }
}
