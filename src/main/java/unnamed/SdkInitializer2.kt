/*
 * Runs app startup on a background coroutine scope. startInit creates one lazy job that runs the
 * core stages in order, aborting on the first failure, then sets AppLaunchState.isReady. It then
 * runs the suspending warmup tasks, starts the embedded backend and an HTTP warmup, and last runs
 * the deferred stages, whose failures are only logged. The lock serialises job creation and an
 * AtomicBoolean stops the job body from running twice. awaitPrefetch gives every caller one shared
 * OAID prefetch Deferred, and outcomes are reported through Quill sinks at INFO and ERROR.
 */
package unnamed

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import com.wh.yuyabo.BuildConfig
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal object SdkInitializer2 {

    private const val TAG = "AcmeSdkInitializer"

    /**
     * JvmField on an object property makes it a static field, so Java callers can reach the
     * singleton through it.
     */
    @JvmField
    internal val instance: SdkInitializer2 = this

    internal val timeout = 2.seconds

    /**
     * With a SupervisorJob, a failed child such as the init job does not cancel the scope or other
     * jobs launched in it. Children run on Default unless their launch names another dispatcher.
     */
    @JvmField
    internal val scope = CoroutineScope(
        SupervisorJob()
            .plus(Dispatchers.Default),
    )

    /**
     * Guards the check-then-assign of initJob and prefetchJob, so concurrent callers create at
     * most one job of each.
     */
    @JvmField
    internal val lock = Any()

    /**
     * Assigned only inside the lock. Once it is non-null, later startInit calls do nothing.
     */
    @Volatile
    internal var initJob: Job? = null

    @Volatile
    internal var configJob: Deferred<*>? = null

    @Volatile
    internal var prefetchJob: Deferred<*>? = null

    private val initialized = AtomicBoolean(false)

    /**
     * Runs in list order with throwOnFailure set. Every entry is critical, so each success is
     * logged, and the first error stops the rest.
     */
    private val coreStages = listOf(
        Stage("logcat_writer", critical = true) {
            initLogcatWriterTask(it.contextWrapper)
        },
        Stage("icon_decoders", critical = true) {
            initIconDecodersTask(it.contextWrapper, it.apiBaseUrl)
        },
        Stage("tobid_quick_app_callback", critical = true) {
            setupTobidQuickAppCallbackTask(it.contextWrapper)
        },
        Stage("auth_agreement_urls", critical = true) {
            bindAuthAgreementUrlsTask(it.contextWrapper)
        },
        Stage("activity_lifecycle_tracker", critical = true) {
            initActivityLifecycleTrackerTask(it.contextWrapper)
        },
        Stage("account_metrics_lifecycle", critical = true) {
            initAccountMetricsLifecycleTasks(it.contextWrapper, it.scope)
        },
        Stage("app_foreground_analytics", critical = true) {
            initAppForegroundAnalyticsTasks(it.contextWrapper, it.apiBaseUrl)
        },
        Stage("aster", critical = true) { initAsterTask(it.contextWrapper) },
        Stage("home_network_refresh_trigger", critical = true) {
            bindHomeRefreshTrigger(
                it.contextWrapper,
            )
        },
        Stage("local_store", critical = true) { initLocalStoreTask(it.contextWrapper) },
        Stage("app_database", critical = true) { initAppDatabaseTask(it.contextWrapper) },
        Stage("habitat", critical = true) { initHabitatTasks(it.contextWrapper) },
        Stage("network", critical = true) { initNetworkTask(it.contextWrapper) },
    )

    /**
     * Suspending tasks that run only after isReady is set. Their failures are logged and never
     * stop init.
     */
    internal val warmupTasks = listOf(
        WarmupTask("auth_tenant_context_warmup") { warmupAuthTenantContextTask(it.contextWrapper) },
        WarmupTask("app_config") { warmupAppConfig(it.contextWrapper) },
    )

    /**
     * Runs after warmup with throwOnFailure off, so every entry is attempted even if an earlier
     * one fails. Analytics is not critical: its success is not logged, but its failure still is.
     */
    private val deferredStages = listOf(
        Stage("oaid_prefetch_schedule", critical = true) {
            initOaidPrefetchScheduleTask(it.contextWrapper)
        },
        Stage("analytics", critical = false) { initAnalyticsTask(it.contextWrapper) },
        Stage("auth_one_click_prefetch_schedule", critical = true) {
            scheduleAuthOneClickPrefetch(it.contextWrapper)
        },
        Stage("wechat", critical = true) { initWeChatTask(it.contextWrapper) },
        Stage("web", critical = true) { initWebTasks(it.contextWrapper) },
        Stage("web_app_config_observer", critical = true) { registerWebAppConfigObserver(it.contextWrapper) },
        Stage("tracker", critical = true) { initTrackerTask(it.contextWrapper, it.scope) },
        Stage("bugly", critical = true) { initBuglyTask(it.contextWrapper) },
        Stage("guance", critical = true) { initGuanceTasks(it.contextWrapper) },
    )

    /**
     * Runs every suspending task in order. Failures are logged and never propagated.
     */
    suspend fun runTasks(stage: String, tasks: List<WarmupTask>, sdkScope: SdkScope) {
        for (task in tasks) {
            // The result holds either the value or the thrown error, so exactly one of the two log
            // calls below runs.
            val result = runCatching { task.block(sdkScope) }
            if (result.isSuccess) {
                logTaskSucceeded(stage, task.name)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                logTaskFailed(stage, task.name, error)
            }
        }
    }

    /**
     * Runs every stage in order. Failures are logged and rethrown when [throwOnFailure] is set.
     */
    fun runStageTasks(stage: String, stages: List<Stage>, sdkScope: SdkScope, throwOnFailure: Boolean) {
        for (item in stages) {
            val result = runCatching { item.block(sdkScope) }
            // Successful runs are only logged for stages flagged as critical.
            if (result.isSuccess && item.critical) {
                logTaskSucceeded(stage, item.name)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                logTaskFailed(stage, item.name, error)
                if (throwOnFailure) {
                    // Rethrowing skips the remaining stages and propagates to the caller. In
                    // startInit this ends the job before isReady is set.
                    throw error
                }
            }
        }
    }

    private fun logTaskSucceeded(stage: String, name: String) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        // An empty sink list means nothing would record the line, so the message is not even
        // built. If building it throws, that error is logged instead and the success line is
        // dropped.
        if (sinks.isNotEmpty()) {
            val message = try {
                "App init task succeeded. stage=$stage name=$name"
            } catch (supplierError: Throwable) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, supplierError, "Quill message supplier failed.")
                return
            }
            Quill.dispatch(sinks, LogLevel.INFO, TAG, null, message)
        }
    }

    private fun logTaskFailed(stage: String, name: String, error: Throwable) {
        val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
        if (sinks.isNotEmpty()) {
            val message = try {
                "App init task failed. stage=$stage name=$name"
            } catch (supplierError: Throwable) {
                // Keeps the task error reachable by attaching it as suppressed, as the dispatched
                // text states, before logging the supplier error.
                Quill.addSuppressed(supplierError, error)
                Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    TAG,
                    supplierError,
                    "Quill message supplier failed. Original throwable is attached as suppressed.",
                )
                return
            }
            Quill.dispatch(sinks, LogLevel.ERROR, TAG, error, message)
        }
    }

    fun startInit(application: Application) {
        // Yields null when a job already exists, otherwise the new job, which is also stored in
        // initJob before the lock is released.
        val job = synchronized(lock) {
            if (initJob != null) {
                null
            } else {
                // LAZY keeps the coroutine from starting inside the lock. The call below starts it
                // once the lock is released.
                scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                    // This flag stays set for the life of the process, so any later job built here
                    // returns at once.
                    if (!initialized.compareAndSet(false, true)) {
                        return@launch
                    }
                    val sdkScope = SdkScope(
                        contextWrapper = application,
                        traceId = TraceId.create(),
                        apiBaseUrl = BuildConfig.API_BASE_URL,
                        scope = scope,
                    )
                    // A failing core stage throws out of the coroutine, leaving isReady false and
                    // skipping warmup, the backend, the HTTP warmup and the deferred stages.
                    runStageTasks("core", coreStages, sdkScope, throwOnFailure = true)
                    // The core stages (store, database, network) are up: the home may load.
                    AppLaunchState.isReady = true
                    runTasks("warmup", warmupTasks, sdkScope)
                    startEmbeddedBackend()
                    warmupFireAndForgetHttp()
                    // Deferred stages run last, after the backend and HTTP warmup have been
                    // started.
                    runStageTasks("post", deferredStages, sdkScope, throwOnFailure = false)
                }.also { initJob = it }
            }
        }
        // Only a job created by this call is started.
        job?.start()
    }

    /**
     * The first caller creates the Deferred under the lock, and later callers reuse it, so the
     * prefetch runs once per process.
     */
    suspend fun awaitPrefetch(application: Application) {
        val job = synchronized(lock) {
            val createdJob = prefetchJob
                ?: scope.async(Dispatchers.Default) {
                    initOaidPrefetchTask(application)
                }.also { prefetchJob = it }
            createdJob
        }
        // join suspends outside the lock so other callers are not blocked. It waits for completion
        // and does not rethrow a failure of the prefetch.
        job.join()
    }
}
