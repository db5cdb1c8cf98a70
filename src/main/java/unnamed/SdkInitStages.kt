/*
 * Sets up the app's libraries and singletons at start-up, with one function per stage. A stage
 * either works in place, launches its work into SdkInitializer2.scope or a given scope and returns
 * at once, or suspends until that work ends. Lazily built singletons sit behind a lock or a
 * compare-and-set, so a repeated stage keeps the first instance.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.bumptech.glide.Glide
import com.brivelix.yuehome.ad.tobid.TobidInitializer
import com.brivelix.yuehome.database.AppDataBase
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wh.yuyabo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The stages SdkInitializer2.startInit runs, in its order: core stages (a failure stops init),
// warmup tasks, then the post stages (each failure only logged).

internal fun initLogcatWriterTask(context: Application) {
    Quill.sinks.add(LogSink(1))
}

internal fun initIconDecodersTask(context: Application, apiBaseUrl: String) {
    // Builds Glide with its decoders (webp, gif, svg assets) before the first screen loads icons.
    Glide.get(context)
}

internal fun setupTobidQuickAppCallbackTask(context: Application) {
    TobidInitializer.registerQuickAppCallback(context)
}

internal fun bindAuthAgreementUrlsTask(context: Application) {
    AuthLoginManager.userAgreementUrl = "https://www.agreement-host.example/protocol/client.html"
    AuthLoginManager.privacyPolicyUrl = "https://www.agreement-host.example/protocol/privacy.html"
}

internal fun initActivityLifecycleTrackerTask(context: Application) {
    // The lock and null check together register the lifecycle callbacks only once, even if this
    // stage runs twice or on two threads.
    synchronized(ActivityTracker::class.java) {
        if (ActivityTracker.instance == null) {
            ActivityTracker.instance = ActivityTracker()
            context.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        }
    }
}

internal fun initAccountMetricsLifecycleTasks(context: Application, scope: CoroutineScope) {
    // Launched into the given scope, so this stage returns before the startup task finishes.
    scope.launch { StartupTaskCoroutine(10).run() }
}

internal fun initAppForegroundAnalyticsTasks(context: Application, apiBaseUrl: String) {
    AppForegroundAnalytics.startSession(context)
}

internal fun initAsterTask(context: Application) {
    Aster.initialize(context)
}

internal fun bindHomeRefreshTrigger(context: Application) {
    // The capability lookup may return null; in that case the refresh scheduler is simply not
    // initialized.
    AsterManager.typeImage.getCapability(HomeRefreshScheduler::class.java)?.initialize(context)
}

internal fun initLocalStoreTask(context: Application) {
    LocalStore.initialize(context)
}

internal fun initAppDatabaseTask(context: Application) {
    // Builds the single Room instance under the lock. The listed migrations let Room carry an
    // older on-disk schema forward step by step instead of failing when the database opens.
    synchronized(AppDataBase.LOCK) {
        if (AppDataBase.instance == null) {
            AppDataBase.instance = Room.databaseBuilder(context, AppDataBase::class.java, "yuehome.db")
                .addMigrations(
                    AppDataBase.MIGRATION_1_2,
                    AppDataBase.MIGRATION_2_3,
                    AppDataBase.MIGRATION_3_4,
                    AppDataBase.MIGRATION_4_5,
                    AppDataBase.MIGRATION_5_6,
                    AppDataBase.MIGRATION_6_7,
                )
                .build()
        }
    }
    // Read after the lock, so every call publishes the DAOs of whichever instance was built first
    // into ServiceRegistry, keyed by class.
    val database = AppDataBase.instance
    ServiceRegistry.services.put(CartDao::class.java, database.homeFeedRemoteKeyDao)
    ServiceRegistry.services.put(RequestData::class.java, database.tenantRecordDao)
    ServiceRegistry.services.put(TenantRecordDao::class.java, database.homeKingKongDao)
    ServiceRegistry.services.put(UpsertHolder::class.java, database.homeFeedDao)
}

internal fun initHabitatTasks(context: Application) {
    // Each generated provider is initialized in list order; an exception from one provider stops
    // the rest of the loop.
    for (provider in com.brivelix.yuehome.habitat.generated.GeneratedHabitatRegistry().providers()) {
        provider.initialize(context)
    }
}

internal fun initNetworkTask(context: Application) {
    // One config object is installed into ApiServiceFactory and also handed twice to the session
    // network provider.
    val config = NetworkConfig()
    ApiServiceFactory.install(config)
    CenterSessionManager.appContext = context
    CenterSessionManager.tokenStore = SessionStore(context)
    CenterSessionManager.networkFactory = SessionNetworkProvider(config, config)
    // The factories are lambdas, so TokenApi is resolved from ApiServiceFactory only when one of
    // them is called, which is after the install above.
    TenantSessionManager.authNetworkFactory = AuthNetworkFactory { ApiServiceFactory.getService(TokenApi::class) as TokenApi }
    TenantSessionManager.refreshNetworkFactory = RefreshNetworkFactory { ApiServiceFactory.getService(TokenApi::class) as TokenApi }
}

internal suspend fun warmupAuthTenantContextTask(context: Application) {
    StartupTaskCoroutine(11).run()
}

/**
 * Runs the block on Dispatchers.Default; the stage resumes only when the block returns.
 */
internal suspend fun warmupAppConfig(context: Application) {
    // The app config manager's start (StartupTask2 kind 5) launches the one config refresh.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Default, StartupTask2(2, null, 5) as suspend CoroutineScope.() -> Any?)
}

internal fun startEmbeddedBackend() {
    // The app embeds no backend of its own; it talks to BuildConfig.API_BASE_URL.
}

internal fun warmupFireAndForgetHttp() {
    // Builds the shared HTTP client once, off the main thread.
    HttpClients.sharedClient.value
}

internal fun initOaidPrefetchScheduleTask(context: Application) {
    // Returns at once, because the prefetch wait runs in SdkInitializer2.scope; the OAID stage
    // below instead runs on the caller's thread.
    SdkInitializer2.scope.launch { SdkInitializer2.awaitPrefetch(context) }
}

internal fun initOaidPrefetchTask(context: Application) {
    CommonUtils2.initOaidEarly(context)
}

internal fun initAnalyticsTask(context: Application) {
    ErrorFormatter.initTracker(
        context,
        AnalyticsEnvironment(System.getProperty("analytics.key", ""), System.getProperty("analytics.secret", "")),
        TrackerConfig(),
    )
}

internal fun scheduleAuthOneClickPrefetch(context: Application) {
    SdkInitializer2.scope.launch { OneClickLoginPrefetcher(context).prefetch() }
}

internal fun initWeChatTask(context: Application) {
    // Trimmed so that a whitespace-only resource counts as missing. In that case WeChat is not set
    // up at all and WechatHelper.api stays as it was.
    val appId = context.getString(R.string.shell_wechat_app_id).trim()
    if (appId.isEmpty()) return
    synchronized(WechatHelper.lock) {
        if (WechatHelper.api == null) {
            val api = WXAPIFactory.createWXAPI(context, appId, true)
            // The api field is assigned last inside the lock, after registered and appId.
            WechatHelper.registered = api.registerApp(appId)
            WechatHelper.appId = appId
            WechatHelper.api = api
        }
    }
}

internal fun initWebTasks(context: Application) {
    X5KernelInstaller.disableTbsPrivacy()
    X5KernelInstaller.preInitX5View(context, X5CoreConfig("", 2))
}

internal fun registerWebAppConfigObserver(context: Application) {
    // Follows the app config's X5 core download link for the web kernel install.
    SdkInitializer2.scope.launch { WarmupLambda(context, 0).invokeSuspend() }
}

internal fun initTrackerTask(context: Application, scope: CoroutineScope) {
    // The tracker tags its events with the signed-in center user; it opens its store after a delay and uploads periodically.
    val uploader = TrackerUploader(context, scope, IdentityProvider { CenterSessionManager.getCurrentUid()?.let { Identity(it.toString()) } })
    // compareAndSet lets only the first uploader become the tracker; a later call builds an
    // uploader that is dropped and never started.
    if (Tracker.trackerRef.compareAndSet(null, uploader)) {
        // These are two separate coroutines, so the periodic upload loop runs alongside the
        // delayed startup rather than after it.
        scope.launch { uploader.delayThenStartup() }
        scope.launch { uploader.periodicUploadLoop() }
    }
}

internal fun initBuglyTask(context: Application) {
    CrashReport.initCrashReport(context)
}

internal fun initGuanceTasks(context: Application) {
    // Returns at once; the monitoring SDK's setup runs in SdkInitializer2.scope.
    SdkInitializer2.scope.launch { GuanceInitCoroutine(context).invokeSuspend() }
}
