/*
 * Accepts analytics events, persists them off the main thread through a Room-backed store, and
 * schedules batched uploads of what was stored. track takes one of 64 in-flight permits, validates
 * the properties and launches recordEvent, which adds a user id, stores the event and asks
 * scheduleUpload for either an immediate or a 30-second-later upload. scheduleUpload keeps one
 * pending upload job under lock, never earlier than the startup deadline or backoffUntil. That job
 * reaches uploadUnderLock, whose mutex lets only one pass run at a time. uploadPending turns the
 * uploader's result into backoff or new schedules, and rescheduleFromDatabase derives the next
 * time from stored counts.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.GuardedBy
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.brivelix.analytics.internal.storage.AnalyticsDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AnalyticsEventPipeline(
  application: Application,
  private val config: AnalyticsConfig,
  private val userProvider: TrackerConfig,
) {
  private val clock = WindowInsetsHandler(19)
  private val gson: Gson =
    GsonBuilder()
      .serializeNulls()
      .disableHtmlEscaping()
      .create()
  private val connectivityReader = DeviceEnvironment(application, 2)
  private val scope: CoroutineScope =
    CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
  private val payloadCodec = EventPayloadCodec(2, config, gson)
  private val sessionStore: DeviceEnvironment = DeviceEnvironment(userProvider, 1)
  private val eventStore: EarnEntranceRepository =
    EarnEntranceRepository(
      Room.databaseBuilder(
        application.applicationContext,
        AnalyticsDatabase::class.java,
        "brivelix_analytics.db",
      )
        .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        .build(),
      config,
      gson,
      payloadCodec,
      StoreDefaults.clock,
    )
  private val uploader =
    DeviceParamsProvider(
      config,
      clock,
      connectivityReader,
      sessionStore,
      eventStore,
      payloadCodec,
      TrackBatchUploader(config),
      LocalCacheDataSource(gson),
    )
  internal val lock = Any()
  private val mutex = Mutex()
  /**
   * Caps events that are accepted but not yet persisted; each permit taken in track is released
   * either on a preparation failure or when the persist job completes.
   */
  @JvmField internal val inFlightPermits = java.util.concurrent.Semaphore(64)
  /**
   * No upload is scheduled earlier than 8 seconds after construction; scheduleUpload raises every
   * trigger to at least this value.
   */
  private val initialDelayDeadline = addSaturating(System.currentTimeMillis(), 8_000L)
  internal var uploadJob: Job? = null

  @GuardedBy("lock")
  internal var scheduledUploadTime: Long? = null

  @GuardedBy("lock")
  internal var uploadSequence = 0L

  @GuardedBy("lock")
  private var backoffUntil = 0L

  @Volatile
  private var networkCallbackRegistered = false

  init {
    // The lifecycle observer has to be registered on the main thread.
    val backgroundObserver = BackgroundObserver { onAppBackground() }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      backgroundObserver.register()
    } else {
      Handler(Looper.getMainLooper()).post { backgroundObserver.register() }
    }

    registerNetworkCallbackSafely()

    // Schedules uploads for events left in the database by earlier runs.
    launchTask("startup_recovery", null) {
      rescheduleFromDatabase()
    }
  }

  fun track(
    eventName: String,
    properties: LinkedHashMap<String, Any?>,
    eventTime: Long?,
    eventReporter: CallbackAdapter2,
  ) {
    // With all permits taken, the event is rejected at once without being stored; exceptions from
    // the reporter are ignored here and below.
    if (!inFlightPermits.tryAcquire()) {
      val result = Rejected(EventErrorCode.QUEUE_FULL)
      try {
        eventReporter.reportAnalyticsEvent(result)
      } catch (e: Exception) {
      }
      return
    }
    val propertiesObject =
      try {
        // A property map that does not serialize to a JSON object becomes null and is reported as
        // PERSISTENCE_FAILURE.
        gson.toJsonTree(properties).asJsonObject
      } catch (e: Exception) {
        null
      }
    val acceptedEvent =
      if (propertiesObject == null) {
        RejectedSnapshot(EventErrorCode.PERSISTENCE_FAILURE)
      } else {
        ImageLoader.validate(eventName, propertiesObject, config)
      }
    when (acceptedEvent) {
      is AcceptedSnapshot -> {
        val snapshot = acceptedEvent.snapshot
        val now = eventTime
        val completed = AtomicBoolean(false)
        // Reports the result at most once.
        val response: (TrackResult) -> Unit = { result ->
          if (completed.compareAndSet(false, true)) {
            try {
              eventReporter.reportAnalyticsEvent(result)
            } catch (e: Exception) {
            }
          }
        }
        val job =
          try {
            // Runs if recordEvent or the report throws something other than cancellation; if a
            // result was already reported, the completed flag turns this into a no-op.
            val onFailure: () -> Unit = { response(Rejected(EventErrorCode.PERSISTENCE_FAILURE)) }
            launchTask("persist_event", onFailure) {
              response(recordEvent(snapshot.eventName, snapshot.properties, now))
            }
          } catch (failure: Exception) {
            // If launching throws, invokeOnCompletion is never attached, so the permit must be
            // returned here.
            inFlightPermits.release()
            throw failure
          }
        // Fires on normal end, failure or cancellation alike, so each accepted event returns its
        // permit exactly once.
        job.invokeOnCompletion { inFlightPermits.release() }
      }
      is RejectedSnapshot ->
        finishAfterPreparationFailure(
          eventReporter = eventReporter,
          fallback = acceptedEvent.errorCode,
        )
    }
  }

  fun onAppBackground() {
    val priority = UploadTrigger.APP_BACKGROUND
    try {
      // scheduleUpload still raises this to the startup deadline or the current backoff.
      scheduleUpload(System.currentTimeMillis(), priority)
    } catch (e: Exception) {
    }
  }

  private fun finishAfterPreparationFailure(
    eventReporter: CallbackAdapter2,
    fallback: EventErrorCode,
  ) {
    inFlightPermits.release()
    val result = Rejected(fallback)
    try {
      eventReporter.reportAnalyticsEvent(result)
    } catch (e: Exception) {
    }
  }

  /**
   * Cancellation is rethrown so the coroutine ends as cancelled; any other exception goes to
   * onFailure instead of the scope handler.
   */
  private fun launchTask(
    @Suppress("UNUSED_PARAMETER") name: String,
    onFailure: (() -> Unit)?,
    block: suspend () -> Unit,
  ): Job =
    scope.launch {
      try {
        block()
      } catch (failure: CancellationException) {
        throw failure
      } catch (e: Exception) {
        onFailure?.invoke()
      }
    }

  internal suspend fun recordEvent(
    eventName: String,
    properties: JsonObject,
    eventTime: Long?,
  ): TrackResult {
    // Rejections come in order: a throwing provider gives PROVIDER_UNAVAILABLE, a missing user id
    // gives INVALID_USER_ID, then validation runs again on the enriched properties.
    val propertiesWithUser =
      try {
        properties.withUserId()
      } catch (e: Exception) {
        return Rejected(EventErrorCode.PROVIDER_UNAVAILABLE)
      } ?: return Rejected(EventErrorCode.INVALID_USER_ID)
    val payload =
      when (val accepted = ImageLoader.validate(eventName, propertiesWithUser, config)) {
        is AcceptedSnapshot -> accepted.snapshot.properties
        is RejectedSnapshot -> return Rejected(accepted.errorCode)
      }
    val currentAppInfo = sessionStore.buildAppInfo()
      ?: return Rejected(EventErrorCode.PROVIDER_UNAVAILABLE)
    val wallClockTime = System.currentTimeMillis()
    return try {
      val stored =
        eventStore.insertEvent(
          eventName,
          payload,
          eventTime ?: wallClockTime,
          wallClockTime,
          currentAppInfo,
        )
      // With 20 or more unattempted events an upload is requested now; with 19, at now plus 30000
      // ms.
      if (stored.unattemptedCount >= 20) {
        scheduleUpload(wallClockTime, UploadTrigger.THRESHOLD)
      } else {
        scheduleUpload(addSaturating(wallClockTime, 30_000L), UploadTrigger.LOW_FREQUENCY)
      }
      Accepted(stored.eventId)
    } catch (failure: CancellationException) {
      // Cancellation belongs to structured concurrency and must not become
      // an ordinary persistence result.
      throw failure
    } catch (e: EventTooLargeException) {
      Rejected(EventErrorCode.EVENT_TOO_LARGE)
    } catch (e: BufferFullException) {
      Rejected(EventErrorCode.QUEUE_FULL)
    } catch (e: Exception) {
      Rejected(EventErrorCode.PERSISTENCE_FAILURE)
    }
  }

  /**
   * Keeps a caller-supplied user_id; otherwise copies the object, so the caller's JSON stays
   * unchanged, and adds the current uid only when an AccountService is registered and the uid is
   * positive, else returns null.
   */
  fun JsonObject.withUserId(): JsonObject? {
    if (has("user_id")) {
      // The caller supplied the identity property itself.
      return this
    }
    val userId =
      if (ServiceRegistry.get(AccountService::class.java) != null) {
        UserSession.currentUid()
          ?.takeIf { it > 0L }
          ?.toString()
      } else {
        null
      }
    if (userId.isNullOrBlank()) {
      return null
    }
    return deepCopy().apply {
      addProperty("user_id", userId)
    }
  }

  private suspend fun uploadUnderLock(priority: UploadTrigger) {
    // A pass arriving while another runs returns at once instead of queueing behind it; the
    // running pass reschedules when it ends.
    if (!mutex.tryLock()) {
      return
    }
    try {
      uploadPending(priority)
    } finally {
      mutex.unlock()
    }
  }

  suspend fun uploadPending(priority: UploadTrigger) {
    val activeOrScheduledBackoff = synchronized(lock) { backoffUntil }
    val currentTime = System.currentTimeMillis()
    // During backoff no upload runs; the request is moved to the backoff end.
    if (activeOrScheduledBackoff > currentTime) {
      scheduleUpload(activeOrScheduledBackoff, priority)
      return
    }
    val result =
      try {
        uploader.runLocked()
      } catch (failure: CancellationException) {
        throw failure
      } catch (e: Exception) {
        // Any uploader exception enforces at least 30 seconds of backoff, and the reschedule below
        // is then raised to that time.
        synchronized(lock) {
          backoffUntil =
            maxOf(
              backoffUntil,
              addSaturating(System.currentTimeMillis(), 30_000L),
            )
        }
        rescheduleFromDatabase()
        return
      }
    if (result.skippedAsOffline) {
      // With a registered callback, network recovery triggers onNetworkAvailableSafely instead;
      // without one, this polls 30 seconds later while events remain.
      val stillUnavailable = !networkCallbackRegistered
      if (stillUnavailable) {
        val remaining =
          (eventStore.database as AnalyticsDatabase).withTransaction {
            eventStore.countUnattemptedAndNextSend()
          }
        if (remaining.count > 0 || remaining.nextSendAt != null) {
          val now = System.currentTimeMillis()
          scheduleUpload(
            nextTriggerTime = addSaturating(now, 30_000L),
            priority = UploadTrigger.NETWORK_RECOVERY,
          )
        }
      }
      return
    }
    // A busy result returns without rescheduling.
    if (result.skippedAsBusy) {
      return
    }
    if (result.retryableFailure) {
      synchronized(lock) {
        backoffUntil =
          maxOf(
            backoffUntil,
            addSaturating(System.currentTimeMillis(), 30_000L),
          )
      }
    } else if (result.hasImmediateBacklog) {
      // Backlog waits only 4 seconds: with now 1000 and no earlier backoff, backoffUntil becomes
      // 5000 and the BACKLOG upload is set for then.
      val enforcedBackoff =
        synchronized(lock) {
          backoffUntil =
            maxOf(
              backoffUntil,
              addSaturating(System.currentTimeMillis(), 4_000L),
            )
          backoffUntil
        }
      scheduleUpload(enforcedBackoff, UploadTrigger.BACKLOG)
    }
    rescheduleFromDatabase()
  }

  suspend fun rescheduleFromDatabase() {
    // Example: 5 events, oldest at 100000, nextSendAt 120000 gives threshold 130000 and picks
    // 120000 as RETRY_DUE; 0 events and no nextSendAt schedules nothing.
    val summary =
      (eventStore.database as AnalyticsDatabase).withTransaction {
        eventStore.countUnattemptedAndNextSend()
      }
    val currentTime = System.currentTimeMillis()
    val threshold =
      if (summary.count == 0) {
        null
      } else if (summary.count >= 20) {
        currentTime
      } else {
        summary.oldestEventTime?.let {
          addSaturating(it, 30_000L)
        }
      }
    val databaseScheduledAt =
      listOf(threshold, summary.nextSendAt)
        .mapNotNull { it }
        .minOrNull()
    if (databaseScheduledAt != null) {
      val priority =
        when (databaseScheduledAt) {
          // When the threshold equals nextSendAt, this first branch wins and the trigger is
          // RETRY_DUE.
          summary.nextSendAt -> UploadTrigger.RETRY_DUE
          else -> UploadTrigger.LOW_FREQUENCY
        }
      scheduleUpload(databaseScheduledAt, priority)
    }
  }

  fun scheduleUpload(
    nextTriggerTime: Long,
    priority: UploadTrigger,
  ) {
    synchronized(lock) {
      // Example: a request for 1000 with deadline 8000 and no backoff becomes 8000.
      val finalTriggerTime = maxOf(nextTriggerTime, initialDelayDeadline, backoffUntil)
      val existingTrigger = scheduledUploadTime
      // An earlier or equal upload is already scheduled.
      if (existingTrigger != null && existingTrigger <= finalTriggerTime) {
        return
      }
      uploadSequence += 1
      val sequence = uploadSequence
      scheduledUploadTime = finalTriggerTime
      // The replaced job is cancelled; launchTask rethrows cancellation, so its onFailure does not
      // run.
      uploadJob?.cancel()
      val onFailure: () -> Unit = {
        synchronized(lock) {
          // Only the job that still owns the current sequence may clear the slot.
          if (uploadSequence == sequence) {
            scheduledUploadTime = null
          }
        }
      }
      uploadJob =
        launchTask("scheduled_upload", onFailure) {
          // Waits for the trigger time, clears the slot unless a newer schedule replaced it, then
          // uploads.
          DelayedTaskLambda().scheduleUpload(
            LongHolder().apply { value = finalTriggerTime },
            this,
            priority,
            LongHolder().apply { value = sequence },
          )
        }
    }
  }

  @SuppressLint("MissingPermission")
  private fun registerNetworkCallbackSafely() {
    try {
      // A wrong target type or any registration error is caught below, leaving
      // networkCallbackRegistered false.
      val connectivityManager = connectivityReader.target as ConnectivityManager
      val activeNetwork = connectivityManager.activeNetwork
      // Seeds the callback with whether the current default network reports internet capability.
      val available =
        AtomicBoolean(
          if (activeNetwork == null) {
            false
          } else {
            DeviceEnvironment.hasInternet(connectivityManager.getNetworkCapabilities(activeNetwork))
          },
        )
      val callback =
        NetworkRecoveryCallback(
          connectivityReader,
          available,
          ::onNetworkAvailableSafely,
        )
      connectivityManager.registerDefaultNetworkCallback(callback)
      networkCallbackRegistered = true
    } catch (e: Exception) {
    }
  }

  fun onNetworkAvailableSafely() {
    try {
      // Public callback target; exceptions are swallowed so the network callback never throws.
      scheduleUpload(System.currentTimeMillis(), UploadTrigger.NETWORK_RECOVERY)
    } catch (e: Exception) {
    }
  }

  companion object {
    /** The upload pass, for the scheduled upload's job (DelayedTaskLambda.scheduleUpload). */
    internal suspend fun uploadUnderLock(pipeline: AnalyticsEventPipeline, priority: UploadTrigger) =
      pipeline.uploadUnderLock(priority)

    /** Adds [delta] to [value], clamping at [Long.MAX_VALUE] instead of overflowing. */
    @JvmStatic
    fun addSaturating(value: Long, delta: Long): Long {
      // Comparing with Long.MAX_VALUE - delta avoids computing the overflowing sum, for the
      // positive deltas passed here: Long.MAX_VALUE - 5 plus 30000 returns Long.MAX_VALUE.
      if (value > Long.MAX_VALUE - delta) {
        return Long.MAX_VALUE
      }
      return value + delta
    }
  }
}
