/*
 * Loads and shows one splash ad at a time through the WindMill SDK and reports the outcome to a
 * TobidAdManager.SplashAdCallback. tryLoadAndShow checks the ids and SDK initialization.
 * requestSplash then destroys any earlier ad, registers a listener and starts loadAdAndShow into
 * the container. The single pendingAd field is replaced on each request and cleared on failure,
 * close or cancellation. The canContinue predicate is rechecked before each callback, so a caller
 * that has moved on gets no further notifications.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.view.ViewGroup
import com.brivelix.yuehome.ad.SplashAdHandle
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Quill
import unnamed.LogLevel

internal object TobidSplashHelper {
    private const val TAG = "TobidSplashHelper"
    private const val USER_ID = ""
    private var pendingAd: WMSplashAd? = null

    /**
     * Returns false without touching the callback when the trimmed app id or the placement id is
     * blank, so the caller can try another source. For example, appId "  " trims to "" and yields
     * false. It returns true once this helper has taken the request, even if it reports failure at
     * once.
     */
    fun tryLoadAndShow(
        activity: Activity,
        container: ViewGroup?,
        appId: String?,
        placementId: String,
        callback: TobidAdManager.SplashAdCallback,
        canContinue: () -> Boolean = { true }
    ): Boolean {
        val realAppId = appId?.trim().orEmpty()
        if (realAppId.isBlank() || placementId.isBlank()) return false
        if (!TobidInitializer.isInitialized(realAppId)) {
            callback.onAdFailed("ToBid SDK is not initialized.")
            return true
        }

        requestSplash(activity, container, placementId, callback, canContinue)
        return true
    }

    /**
     * An exception from isReady is treated as not ready.
     */
    fun hasReadySplashAd(): Boolean {
        return try {
            pendingAd?.isReady == true
        } catch (_: Throwable) {
            false
        }
    }

    fun destroyPendingSplashAd() {
        try {
            pendingAd?.destroy()
        } catch (_: Throwable) {
        }
        pendingAd = null
    }

    private fun requestSplash(
        activity: Activity,
        container: ViewGroup?,
        placementId: String,
        callback: TobidAdManager.SplashAdCallback,
        shouldContinue: () -> Boolean
    ) {
        try {
            // Discards any ad left from an earlier request, because pendingAd holds only one.
            destroyPendingSplashAd()
            if (container == null) {
                callback.onAdFailed("ToBid splash container is null.")
                return
            }

            val request = WMSplashAdRequest(placementId, USER_ID, emptyMap()).apply {
                setDisableAutoHideAd(true)
            }
            // callbackFinished marks a terminal outcome: load failure, present failure, close or
            // cancellation. loadNotified keeps onAdLoaded to at most one call if the SDK reports
            // load success more than once.
            val callbackFinished = AtomicBoolean(false)
            val loadNotified = AtomicBoolean(false)
            val splashAd = WMSplashAd(activity, request)
            splashAd.setSplashAdListener(object : WMSplashAdListener {
                override fun onSplashAdSuccessLoad(placementId: String?) {
                    // A load success after a terminal event is ignored. If the caller has moved
                    // on, the request is marked finished and the ad destroyed instead of being
                    // handed out.
                    if (callbackFinished.get()) return
                    if (!loadNotified.compareAndSet(false, true)) return
                    if (!shouldContinue()) {
                        callbackFinished.set(true)
                        destroyPendingSplashAd()
                        return
                    }
                    logInfo(TAG) { "ToBid splash load success: $placementId" }
                    // The handle wraps this same ad so the caller can destroy it later.
                    callback.onAdLoaded(WindMillSplashHandle(splashAd))
                }

                override fun onSplashAdFailToLoad(error: WindMillError?, placementId: String?) {
                    // compareAndSet lets only the first terminal event through, so onAdFailed and
                    // onAdDismiss cannot both fire for one request.
                    if (!callbackFinished.compareAndSet(false, true)) return
                    if (!shouldContinue()) {
                        destroyPendingSplashAd()
                        return
                    }
                    val message = "ToBid splash load failed: ${error?.errorCode}, ${error?.message}, placementId=$placementId"
                    logError(TAG, message)
                    // pendingAd is cleared before reporting, so hasReadySplashAd returns false by
                    // the time the callback runs.
                    destroyPendingSplashAd()
                    callback.onAdFailed(message)
                }

                override fun onSplashAdSuccessPresent(adInfo: AdInfo?) {
                    if (callbackFinished.get()) return
                    if (!shouldContinue()) {
                        callbackFinished.set(true)
                        destroyPendingSplashAd()
                        return
                    }
                    logInfo(TAG) { "ToBid splash present success: ${adInfo?.networkName}" }
                    callback.onAdShow()
                }

                override fun onSplashAdFailToPresent(error: WindMillError?, placementId: String?) {
                    if (!callbackFinished.compareAndSet(false, true)) return
                    if (!shouldContinue()) {
                        destroyPendingSplashAd()
                        return
                    }
                    val message = "ToBid splash present failed: ${error?.errorCode}, ${error?.message}, placementId=$placementId"
                    logError(TAG, message)
                    destroyPendingSplashAd()
                    callback.onAdFailed(message)
                }

                override fun onSplashAdClicked(adInfo: AdInfo?) {
                    // Clicks don't read or set callbackFinished. They are forwarded whenever
                    // shouldContinue holds.
                    if (!shouldContinue()) return
                    logInfo(TAG) { "ToBid splash clicked: ${adInfo?.networkName}" }
                    callback.onAdClicked()
                }

                override fun onSplashClosed(adInfo: AdInfo?) {
                    if (!callbackFinished.compareAndSet(false, true)) return
                    if (!shouldContinue()) {
                        destroyPendingSplashAd()
                        return
                    }
                    logInfo(TAG) { "ToBid splash closed: ${adInfo?.networkName}" }
                    destroyPendingSplashAd()
                    callback.onAdDismiss()
                }
            })
            // pendingAd is set before the last cancellation check, so a cancelled request is
            // destroyed through the same path as the others.
            pendingAd = splashAd
            if (!shouldContinue()) {
                destroyPendingSplashAd()
                return
            }
            // Loading and showing happen in one SDK call; every result arrives through the
            // listener above.
            splashAd.loadAdAndShow(container)
        } catch (t: Throwable) {
            // Any exception while building or starting the request becomes a failure, using the
            // throwable's message when it has one.
            logError(TAG, "ToBid splash request exception.", t)
            destroyPendingSplashAd()
            callback.onAdFailed(t.message ?: "ToBid splash request exception.")
        }
    }

    // Builds the message only when some sink accepts INFO; a failing supplier is logged instead.
    private inline fun logInfo(tag: String, message: () -> String) {
        val sinks = Quill.sinksFor(LogLevel.INFO, tag)
        if (sinks.isEmpty()) return
        val text = try {
            message()
        } catch (t: Throwable) {
            Quill.dispatch(sinks, LogLevel.INFO, tag, t, "Quill message supplier failed.")
            return
        }
        Quill.dispatch(sinks, LogLevel.INFO, tag, null, text)
    }

    /**
     * Dispatch is skipped when no sink accepts ERROR, but callers still build the message first.
     */
    private fun logError(tag: String, message: String, throwable: Throwable? = null) {
        val sinks = Quill.sinksFor(LogLevel.ERROR, tag)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.ERROR, tag, throwable, message)
        }
    }

    /**
     * This is the handle given to the caller on load. destroy() releases its ad and clears
     * pendingAd only while pendingAd still refers to that ad, so destroying a stale handle leaves
     * a newer request alone.
     */
    class WindMillSplashHandle(
        private val splashAd: WMSplashAd?
    ) : SplashAdHandle {
        override fun destroy() {
            try {
                splashAd?.destroy()
            } catch (_: Throwable) {
            }
            if (pendingAd === splashAd) pendingAd = null
        }
    }
}
