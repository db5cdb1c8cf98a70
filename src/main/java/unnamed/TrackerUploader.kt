package unnamed

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import java.io.IOException
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The tracker's runtime (log tag "TrackerRuntime"): Tracker.trackEvent hands it encoded events, it keeps them in its
 * event store (flushEvent) and uploads them in batches through TrackApiClient to the batch-sign endpoint.
 * Until [runStartup] has run, and while an upload is going on, Tracker queues events in [pendingEvents].
 */
class TrackerUploader(application: Application, private val scope: CoroutineScope, identityProvider: IdentityProvider) {
    @JvmField val mainProcess: Boolean = Application.getProcessName() == application.packageName

    /** Serializes events under the names their fields are annotated with (event_name, timestamp, event_kv_json). */
    @JvmField val encoder = EventEncoder(
        GsonBuilder().setFieldNamingStrategy(FieldNamingStrategy { it.getAnnotation(JsonName::class.java)?.value ?: it.name }).create(),
        identityProvider,
    )
    @JvmField val busy = AtomicBoolean(false)
    @JvmField val ready = AtomicBoolean(false)
    @JvmField val scheduleDelayed = AtomicBoolean(false)
    @JvmField val paused = AtomicBoolean(false)
    @JvmField val pendingEvents = ConcurrentLinkedQueue<PendingEvent>()
    val trackerStore = EventStore(application)
    val store = UploadSettings(50)
    private val client = TrackApiClient(TrackApiConfig(), encoder.gson as Gson)

    /** Stores one event Tracker.trackEvent took; flushEvent starts an upload when a batch is full. */
    fun dispatch(queued: QueuedEvent, size: Int) {
        val json = (encoder.gson as Gson).toJsonTree(queued.event).asJsonObject
        val params = json.get("event_kv_json")
        val event = TrackerEvent2(json.get("event_name").asString, if (params == null || params.isJsonNull) null else params.toString())
        scope.launch { flushEvent(event, size, json.get("timestamp").asLong) }
    }

    /** Opens the event store; from then on events are stored at once, and those queued meanwhile go in now. */
    suspend fun runStartup() {
        trackerStore.awaitReady()
        ready.set(true)
        storeQueued()
    }

    /** Uploads the stored events, oldest first, a batch at a time while the server takes them; one upload at a time. */
    suspend fun uploadPending(source: StateSource) {
        if (paused.get() || !busy.compareAndSet(false, true)) {
            return
        }
        try {
            while (true) {
                val batch = trackerStore.claimBatch(store.batchSize, System.currentTimeMillis(), 604800000L) ?: break
                val sent = send(batch)
                if (!sent.isDelivered) {
                    val sinks = Quill.sinksFor(LogLevel.WARN, "TrackerRuntime")
                    if (sinks.isNotEmpty()) {
                        Quill.dispatch(sinks, LogLevel.WARN, "TrackerRuntime", null, "Tracker upload failed. source=$source")
                    }
                    break
                }
                trackerStore.deleteEvents(sent.eventIds)
                if (sent.eventIds.size < store.batchSize) {
                    break
                }
            }
        } finally {
            busy.set(false)
        }
        storeQueued()
    }

    private fun storeQueued() {
        scheduleDelayed.set(false)
        while (true) {
            val pending = pendingEvents.poll() ?: break
            dispatch(pending.event, pending.size)
        }
    }

    /** Posts the batch's events as a JSON array; the batch comes back delivered when the server answers code 0. */
    private suspend fun send(batch: TrackerInFlightBatch): TrackerInFlightBatch {
        val request = Request.Builder()
            .url(client.batchSignUrl)
            .post(client.gson.toJson(batch.events).toRequestBody(TrackApiClient.JSON_MEDIA_TYPE))
            .build()
        return suspendCancellableCoroutine { continuation ->
            val call = client.httpClient.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(batch)
                }

                override fun onResponse(call: Call, response: Response) {
                    val accepted = response.use {
                        it.isSuccessful && runCatching {
                            JsonParser.parseString(it.body.string()).asJsonObject.get("code").asInt == 0
                        }.getOrDefault(false)
                    }
                    continuation.resume(if (accepted) TrackerInFlightBatch.markDelivered(batch) else batch)
                }
            })
        }
    }

    class UploadSettings(@JvmField val batchSize: Int)

    class IdSource {
        @JvmField val counter = AtomicLong(0L)
    }

    /** The tracker's event queue on disk (table tracker_events). */
    class EventStore(context: Context) : SQLiteOpenHelper(context, "tracker_events.db", null, 1) {
        class EventCounts(@JvmField val eventCount: Int, @JvmField val totalBytes: Long)

        private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE tracker_events (id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT NOT NULL, " +
                    "parameters_json TEXT, created_at_ms INTEGER NOT NULL, estimated_bytes INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }

        suspend fun awaitReady() {
            withContext(Dispatchers.IO) { writableDatabase }
        }

        /** The events and their bytes created within [windowMs] before [nowMs]. */
        suspend fun countEvents(nowMs: Long, windowMs: Long): EventCounts = withContext(Dispatchers.IO) {
            readableDatabase.rawQuery(
                "SELECT COUNT(*), COALESCE(SUM(estimated_bytes), 0) FROM tracker_events WHERE created_at_ms >= ?",
                arrayOf((nowMs - windowMs).toString()),
            ).use { cursor ->
                cursor.moveToFirst()
                EventCounts(cursor.getInt(0), cursor.getLong(1))
            }
        }

        suspend fun insertRecord(record: TrackerEventRecord): Boolean = withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put("event_name", record.eventName)
            values.put("parameters_json", record.parametersJson)
            values.put("created_at_ms", record.createdAtMs)
            values.put("estimated_bytes", record.estimatedBytes)
            writableDatabase.insert("tracker_events", null, values) != -1L
        }

        /** The oldest [limit] events within the window, or null when there are none. */
        suspend fun claimBatch(limit: Int, nowMs: Long, windowMs: Long): TrackerInFlightBatch? = withContext(Dispatchers.IO) {
            val ids = ArrayList<Long>()
            val events = ArrayList<TrackerEvent>()
            readableDatabase.rawQuery(
                "SELECT id, event_name, parameters_json, created_at_ms FROM tracker_events WHERE created_at_ms >= ? ORDER BY id LIMIT ?",
                arrayOf((nowMs - windowMs).toString(), limit.toString()),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0))
                    val params = if (cursor.isNull(2)) null else gson.fromJson(cursor.getString(2), LinkedHashMap::class.java)
                    events.add(TrackerEvent(cursor.getString(1), cursor.getLong(3), params))
                }
            }
            if (ids.isEmpty()) null else TrackerInFlightBatch(UUID.randomUUID().toString(), ids, events, nowMs, false, false, null)
        }

        suspend fun deleteEvents(ids: List<Long>) {
            withContext(Dispatchers.IO) {
                writableDatabase.delete(
                    "tracker_events",
                    "id IN (" + ids.joinToString(",") { "?" } + ")",
                    ids.map { it.toString() }.toTypedArray(),
                )
            }
        }
    }

    companion object {
        @JvmField val idSource = IdSource()

        /** runStartup in the form ResumeContinuation re-enters it. */
        @JvmStatic
        suspend fun runStartup(owner: TrackerUploader) = owner.runStartup()
    }
}
