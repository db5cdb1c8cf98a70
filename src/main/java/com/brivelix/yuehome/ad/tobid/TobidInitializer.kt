/*
 * Brings the ToBid ad SDK up on the main thread and tracks whether it is ready. initialize first
 * applies privacy settings through a TobidPrivacyController that is created once and reused, then
 * resolves the app id. It then either answers at once because the SDK is already up, or queues the
 * callback and starts the SDK. Calls that arrive while a start is running only add their callbacks
 * to pendingCallbacks under lock, and finishInit later runs all of them with the same result. A
 * successful finishInit, or an isInitialized call that finds the SDK ready, also sets up quick-app
 * interception through QuickAppManager, with the volatile flags shared between these paths and the
 * SDK callbacks.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.velrilio.sdk.WMAdConfig
import com.velrilio.sdk.WMCustomController
import com.velrilio.sdk.WindMillAd

import unnamed.Quill
import unnamed.LogLevel

/**
 * 作用：统一初始化 ToBid(Windmill) SDK，负责隐私状态与单次初始化流程。
 */
object TobidInitializer {
    private const val TAG = "TobidInitializer"

    /**
     * Passed into every WMAdConfig built here; returning false tells the SDK it may not read the
     * installed app list.
     */
    private val customController = object : WMCustomController() {
        override fun isCanUseAppList(): Boolean {
            return false
        }
    }
    /**
     * Scheme prefixes given to QuickAppManager.addScheme, one call per entry, each time quick-app
     * interception is configured.
     */
    private val quickAppSchemes = listOf(
        "hwfastapp://",
        "oaps://",
        "vivoquickapp://",
        "miquickapp://"
    )
    /**
     * Created on first use; it re-posts initialize and registerQuickAppCallback calls that arrive
     * off the main thread.
     */
    private val mainHandler by lazy { createMainHandler() }

    /**
     * Builds a Handler bound to the main looper; mainHandler is created through this on first
     * access.
     */
    @JvmStatic
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    /** The body of initialize's default callback: a caller that passes none is told nothing. */
    @JvmStatic
    fun emptyInitCallback(message: String?, success: Boolean): Any = Unit

    /** initialize with all three arguments, for Java callers. */
    @JvmStatic
    fun startInitialize(application: Application, appId: String?, callback: (Boolean, String?) -> Unit) =
        initialize(application, appId, callback)

    /**
     * Guards initializing, initializingAppId and pendingCallbacks together, so claiming a start
     * and finishing it each see a consistent view.
     */
    private val lock = Any()

    /**
     * Set from the result in finishInit, and latched to true by isInitialized once the SDK's own
     * isInit reports ready; a failed finishInit resets it to false.
     */
    @Volatile
    private var initialized = false

    /**
     * True from the moment one caller claims the start inside lock until finishInit; while it is
     * set, later callers only queue their callbacks.
     */
    @Volatile
    private var initializing = false

    /**
     * App id of the successful start; isInitialized fills it if it is still blank and uses it only
     * to warn about a mismatch, never to refuse.
     */
    @Volatile
    private var initializedAppId: String? = null

    /**
     * App id of the start that is running, used only to warn a caller that asks for a different
     * id; finishInit clears it.
     */
    @Volatile
    private var initializingAppId: String? = null

    /**
     * Set only after configureQuickAppInterception finishes while the callback is already
     * registered, so later isInitialized calls skip reconfiguration.
     */
    @Volatile
    private var quickAppConfigured = false

    /**
     * Written by quickAppCallback: true after onRegisterSuccess, false on a failure;
     * registerQuickAppCallbackOnMain skips registering while it is true.
     */
    @Volatile
    private var quickAppCallbackRegistered = false

    /**
     * Callbacks waiting for the current start; finishInit runs each one once and then empties the
     * list.
     */
    private val pendingCallbacks = mutableListOf<(Boolean, String?) -> Unit>()
    /**
     * Created on the first initialize call and reused afterwards, but its start runs again on
     * every call.
     */
    private var privacyController: TobidPrivacyController? = null

    /**
     * Runs entirely on the main thread and gives callback to exactly one path: it is either called
     * directly or queued for finishInit. Example: two calls in quick succession with no app id
     * both resolve to the default id. The first call starts the SDK; the second finds initializing
     * true, is queued, and both receive the same result.
     */
    fun initialize(
        application: Application,
        appId: String? = null,
        callback: (Boolean, String?) -> Unit = { _, _ -> }
    ) {
        // 中文注释：SDK 初始化在主线程执行
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same arguments to the main looper and returns, so the rest of this
            // method only runs on the main thread.
            mainHandler.post {
                initialize(application, appId, callback)
            }
            return
        }
        try {
            // Privacy settings must be applied before the SDK starts; if this throws, the call
            // ends with false and the SDK is not started.
            val controller = privacyController ?: TobidPrivacyController(application).also {
                privacyController = it
            }
            controller.start()
        } catch (t: Throwable) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, TAG, t, "Apply ToBid privacy settings failed.")
            }
            callback(false, "Apply ToBid privacy settings failed.")
            return
        }
        // 中文注释：appId 为空时回退到默认值
        val resolvedAppId = resolveAppId(appId)
        // An SDK that is already up answers true at once, even if it was started with a different
        // id, because isInitialized only warns about that.
        if (isInitialized(resolvedAppId)) {
            callback(true, null)
            return
        }
        if (resolvedAppId.isNullOrBlank()) {
            val sinks = Quill.sinksFor(LogLevel.WARN, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, TAG, null, "ToBid appId is blank, skip initialization.")
            }
            callback(false, "ToBid appId is blank.")
            return
        }

        // 中文注释：同一时间仅允许一次初始化，后续回调合并响应
        synchronized(lock) {
            // A start is already running, so this callback joins the queue and gets that start's
            // result, even if the requested app id differs.
            if (initializing) {
                val inProgressAppId = initializingAppId
                if (!inProgressAppId.isNullOrBlank() && inProgressAppId != resolvedAppId) {
                    val sinks = Quill.sinksFor(LogLevel.WARN, TAG)
                    if (sinks.isNotEmpty()) {
                        Quill.dispatch(
                            sinks,
                            LogLevel.WARN,
                            TAG,
                            null,
                            "ToBid init already in progress with a different appId."
                        )
                    }
                }
                pendingCallbacks.add(callback)
                return
            }
            // This caller claims the start. Setting both fields and queuing its own callback under
            // the same lock keeps a second caller from starting again.
            initializing = true
            initializingAppId = resolvedAppId
            pendingCallbacks.add(callback)
        }

        try {
            // 中文注释：默认关闭调试日志
            WindMillAd.sharedAds().setDebugEnable(false)
            // Enabling the quick-app check before the start only logs on failure and does not stop
            // initialization.
            enableQuickAppCheck()
            val config = WMAdConfig.Builder()
                .appId(resolvedAppId)
                .customController(customController)
                .build()

            // The result arrives through the listener below, which goes to finishInit; a
            // synchronous throw is caught below and also goes to finishInit, releasing the queued
            // callbacks.
            WindMillAd.sharedAds().startWithAppId(
                application.applicationContext,
                resolvedAppId,
                config,
                object : WindMillAd.WindMillAdInitListener {
                    override fun onInitSuccess() {
                        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
                        if (sinks.isNotEmpty()) {
                            Quill.dispatch(sinks, LogLevel.INFO, TAG, null, "ToBid init succeeded.")
                        }
                        finishInit(true, null, resolvedAppId)
                    }

                    override fun onInitFailed(code: Int, message: String?) {
                        val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
                        if (sinks.isNotEmpty()) {
                            // 中文注释：日志消息构建失败时记录该异常
                            val logMessage = try {
                                "ToBid init failed. code=$code msg=$message"
                            } catch (t: Throwable) {
                                Quill.dispatch(sinks, LogLevel.ERROR, TAG, t, "Quill message supplier failed.")
                                null
                            }
                            if (logMessage != null) {
                                Quill.dispatch(sinks, LogLevel.ERROR, TAG, null, logMessage)
                            }
                        }
                        finishInit(false, "ToBid init failed.", resolvedAppId)
                    }
                }
            )
        } catch (t: Throwable) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, TAG, t, "ToBid init exception.")
            }
            finishInit(false, "ToBid init exception.", resolvedAppId)
        }
    }

    /**
     * Returns true when either the local flag or the SDK's isInit says the SDK is ready. On that
     * path it has side effects: it latches initialized, retries quick-app setup if that is still
     * pending, warns about an app id mismatch and records the first non-blank id. A mismatched id
     * never makes it return false.
     */
    fun isInitialized(appId: String? = null): Boolean {
        val resolvedAppId = resolveAppId(appId)
        val sdkInitialized = initialized || WindMillAd.sharedAds().isInit
        if (!sdkInitialized) return false
        initialized = true
        ensureQuickAppConfigured()
        if (
            !initializedAppId.isNullOrBlank() &&
            !resolvedAppId.isNullOrBlank() &&
            initializedAppId != resolvedAppId
        ) {
            val sinks = Quill.sinksFor(LogLevel.WARN, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, TAG, null, "ToBid already initialized with a different appId.")
            }
        }
        // Only the first non-blank id is recorded; a later, different id leaves initializedAppId
        // unchanged.
        if (initializedAppId.isNullOrBlank() && !resolvedAppId.isNullOrBlank()) {
            initializedAppId = resolvedAppId
        }
        return true
    }

    /**
     * Trims the given id and uses it if it is not blank; null, empty or whitespace-only input
     * falls back to the built-in default string. Example: "  123 " gives "123", and "   " gives
     * the default.
     */
    private fun resolveAppId(appId: String?): String {
        return appId?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: "YOUR_TOBID_APP_ID".trim()
    }

    /**
     * Callers off the main thread are re-posted with the application context, so the queued task
     * holds no activity.
     */
    fun registerQuickAppCallback(context: Context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val appContext = context.applicationContext
            mainHandler.post { registerQuickAppCallback(appContext) }
            return
        }
        registerQuickAppCallbackOnMain()
    }

    /**
     * Failures are only logged, so every caller continues as if the check had been enabled.
     */
    private fun enableQuickAppCheck() {
        try {
            WindMillAd.sharedAds().enableQuickAppCheck(true)
        } catch (t: Throwable) {
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, TAG, t, "Enable ToBid quick app check failed.")
            }
        }
    }

    /**
     * Registers the callback, enables the check and adds every scheme, but marks configuration as
     * done only if registration has already succeeded. Otherwise it returns early, and a later
     * isInitialized or finishInit call repeats the whole sequence, including the addScheme calls.
     */
    private fun configureQuickAppInterception() {
        if (quickAppConfigured) return
        try {
            registerQuickAppCallbackOnMain()
            enableQuickAppCheck()
            for (scheme in quickAppSchemes) {
                QuickAppManager.addScheme(scheme)
            }
            // Registration success is only known through quickAppCallback.onRegisterSuccess; until
            // that fires, configuration stays pending.
            if (!quickAppCallbackRegistered) {
                val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(
                        sinks,
                        LogLevel.INFO,
                        TAG,
                        null,
                        "ToBid quick app callback register pending."
                    )
                }
                return
            }
            quickAppConfigured = true
        } catch (t: Throwable) {
            quickAppConfigured = false
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    TAG,
                    t,
                    "Configure ToBid quick app interception failed."
                )
            }
        }
    }

    /**
     * Guard used by isInitialized so that finished configuration is not repeated on every
     * readiness check.
     */
    private fun ensureQuickAppConfigured() {
        if (quickAppConfigured) return
        configureQuickAppInterception()
    }

    /**
     * Enables QuickAppManager and registers quickAppCallback unless a success is already recorded;
     * the flag is set by the callback, not here.
     */
    private fun registerQuickAppCallbackOnMain() {
        if (quickAppCallbackRegistered) return
        try {
            QuickAppManager.enable()
            QuickAppManager.registerQuickAppCallback(quickAppCallback)
        } catch (t: Throwable) {
            quickAppCallbackRegistered = false
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    TAG,
                    t,
                    "Register ToBid quick app callback failed."
                )
            }
        }
    }

    /**
     * Receives QuickAppManager events: registration results drive quickAppCallbackRegistered, and
     * isIntercept decides for each launch intent.
     */
    private val quickAppCallback = object : QuickAppManager.QuickAppCallback() {
        override fun onRegisterStart() {
            val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, "ToBid quick app callback register started.")
            }
        }

        override fun onRegisterFailed(e: Exception?) {
            quickAppCallbackRegistered = false
            val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.ERROR, TAG, e, "ToBid quick app callback register failed.")
            }
        }

        override fun onRegisterSuccess() {
            quickAppCallbackRegistered = true
            val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.INFO, TAG, null, "ToBid quick app callback register succeeded.")
            }
        }

        override fun isIntercept(
            context: Context?,
            token: IBinder?,
            resultTo: IBinder?,
            activity: Activity?,
            intent: Intent?,
            requestCode: Int,
            options: Bundle?
        ): Boolean {
            // Intercepts exactly the intents that QuickAppManager classifies as quick-app
            // launches; the other parameters are not consulted.
            val isQuickApp = QuickAppManager.isQuickApp(intent)
            val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
            if (sinks.isNotEmpty()) {
                val logMessage = try {
                    "ToBid quick app intercept checked. isQuickApp=$isQuickApp"
                } catch (t: Throwable) {
                    Quill.dispatch(sinks, LogLevel.INFO, TAG, t, "Quill message supplier failed.")
                    null
                }
                if (logMessage != null) {
                    Quill.dispatch(sinks, LogLevel.INFO, TAG, null, logMessage)
                }
            }
            return isQuickApp
        }
    }

    /**
     * Ends the current start. Under lock it clears the in-flight state, records the result and app
     * id, configures quick-app interception on success, and copies and clears the queue. The
     * callbacks run only after the lock is released, so a callback that calls initialize again
     * sees a clean state and does not change the list being iterated.
     */
    private fun finishInit(success: Boolean, message: String?, appId: String?) {
        val callbacks: List<(Boolean, String?) -> Unit>
        synchronized(lock) {
            initializing = false
            initializingAppId = null
            // A failure resets initialized to false, so the next initialize call starts over
            // unless the SDK itself reports isInit.
            initialized = success
            if (success) {
                initializedAppId = appId
                configureQuickAppInterception()
            }
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        callbacks.forEach { it(success, message) }
    }
}
