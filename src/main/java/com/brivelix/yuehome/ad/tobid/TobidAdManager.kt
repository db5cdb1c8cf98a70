/*
 * Loads and shows a ToBid splash ad in one chained flow. The slot config is fetched on an IO
 * coroutine, the activity's liveness is checked on the main thread, and the config is validated
 * and turned into an app id and placement id. The SDK is then initialized and the splash helper is
 * asked to load and show the ad. Each step reports its own failure to the caller's callback and
 * stops. The callback passed to the helper is wrapped so that a load success is recorded once and
 * a missing expiry is filled from the config.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TobidAdManager {

    /**
     * Every method has an empty default body, so a caller overrides only the events it handles.
     */
    interface SplashAdCallback {
        fun onAdLoaded(ad: Any? = null) {}
        fun onAdShow(expireTimestamp: Long? = null) {}
        fun onAdFailed(error: String) {}
        fun onAdClicked() {}
        fun onAdDismiss() {}
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the shared scope, and the empty
     * handler swallows every uncaught exception; loadSplashAd reports a failed config fetch itself.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO +
            SupervisorJob() +
            CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * The returned Job can be cancelled. shouldContinue is checked on the main thread before
     * loading and again after SDK initialization, so the caller can abort even after the config
     * has arrived.
     */
    fun loadSplashAd(
        activity: Activity,
        container: ViewGroup,
        callback: SplashAdCallback,
        onDestroyDurationReady: (Long?) -> Unit = {},
        shouldContinue: () -> Boolean = { true }
    ): Job {
        return scope.launch {
            val slotConfig = try {
                TobidAdSlotRepository.getSplashConfig()
            } catch (e: CancellationException) {
                // Rethrowing keeps a cancelled load from being reported through onAdFailed as a
                // config error.
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onAdFailed(e.message ?: "splash ad config fetch failed")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // This runs after the suspend point, so the activity may have finished while the
                // config was being fetched.
                if (!shouldContinue() || activity.isFinishing || activity.isDestroyed) {
                    callback.onAdFailed("activity finishing or destroyed")
                    return@withContext
                }
                loadSplashAdByConfig(activity, container, slotConfig, callback, onDestroyDurationReady, shouldContinue)
            }
        }
    }

    private fun loadSplashAdByConfig(
        activity: Activity,
        container: ViewGroup,
        slotConfig: TobidAdSlotInfo?,
        callback: SplashAdCallback,
        onDestroyDurationReady: (Long?) -> Unit,
        shouldContinue: () -> Boolean
    ) {
        val adConfig = slotConfig
        if (adConfig == null) {
            callback.onAdFailed("splash ad config is null")
            return
        }
        if (!adConfig.isEnabled()) {
            callback.onAdFailed("splash ad config disabled")
            return
        }
        if (!adConfig.shouldLoadTobidSplash()) {
            callback.onAdFailed("unsupported splash ad config")
            return
        }

        val placement = resolveRequestPlacement(
            adSourceType = adConfig.bindType,
            thirdAdPlacement = adConfig.thirdAdPlacement,
            fallbackAppId = "YOUR_TOBID_APP_ID",
            fallbackPlacementId = "YOUR_TOBID_SPLASH_PLACEMENT_ID"
        )
        if (placement == null) {
            callback.onAdFailed("ToBid splash placementId is blank")
            return
        }

        // This fires before SDK initialization, so the caller already has the destroy duration
        // even if initialization or loading fails later.
        onDestroyDurationReady(adConfig.resolvedDestroyDurationMillis())

        TobidInitializer.initialize(
            activity.application,
            placement.appId
        ) { initialized, error ->
            if (!shouldContinue() || activity.isFinishing || activity.isDestroyed) {
                callback.onAdFailed("activity finishing or destroyed")
                return@initialize
            }
            if (!initialized) {
                callback.onAdFailed(error ?: "ToBid SDK is not initialized.")
                return@initialize
            }
            val loaded = TobidSplashHelper.tryLoadAndShow(
                activity,
                container,
                placement.appId,
                placement.placementId,
                recordSplashLoadCallback(adConfig, callback),
                shouldContinue
            )
            // A false result means the helper did not start a load, so no ad events will follow
            // and the failure is reported here.
            if (!loaded) {
                callback.onAdFailed("ToBid splash ad is unavailable")
            }
        }
    }

    private fun recordSplashLoadCallback(
        adConfig: TobidAdSlotInfo,
        callback: SplashAdCallback
    ): SplashAdCallback {
        // The compare-and-set lets only the first onAdLoaded on this wrapper launch
        // recordSplashLoadSuccess, even if loaded events repeat or race.
        val recorded = AtomicBoolean(false)
        fun recordOnce() {
            if (!recorded.compareAndSet(false, true)) {
                return
            }
            scope.launch {
                TobidAdSlotRepository.recordSplashLoadSuccess(adConfig)
            }
        }

        // Delegation forwards onAdFailed, onAdClicked and onAdDismiss unchanged; only the two
        // overridden events add behaviour.
        return object : SplashAdCallback by callback {
            override fun onAdLoaded(ad: Any?) {
                recordOnce()
                callback.onAdLoaded(ad)
            }

            override fun onAdShow(expireTimestamp: Long?) {
                // When the SDK gives no expiry value, the config's display duration in seconds is
                // passed to the caller instead.
                callback.onAdShow(expireTimestamp ?: adConfig.resolvedDisplayDurationSeconds())
            }
        }
    }

    fun destroyPendingSplashAd() {
        TobidSplashHelper.destroyPendingSplashAd()
    }

    fun hasReadySplashAd(): Boolean {
        return TobidSplashHelper.hasReadySplashAd()
    }

    fun resolveAdSource(
        adSourceType: String?,
        thirdAdPlacement: TobidThirdAdPlacement?
    ): TobidAdSource {
        // Any bind type other than this exact string, and any unknown or null channel code,
        // resolves to TOBID.
        if (adSourceType != "THIRD_AD_PLACEMENT") {
            return TobidAdSource.TOBID
        }
        return TobidAdSource.fromChannelCode(thirdAdPlacement?.channelCode) ?: TobidAdSource.TOBID
    }

    // Third-party placement values take precedence over the fallbacks; a fallback id is
    // reported as "original" only when it was actually overridden.
    fun resolveRequestPlacement(
        adSourceType: String?,
        thirdAdPlacement: TobidThirdAdPlacement?,
        fallbackAppId: String? = "YOUR_TOBID_APP_ID",
        fallbackPlacementId: String?
    ): TobidSlotPlacement? {
        // Only an explicit false disables the placement; a null third-party placement falls
        // through to the fallback ids.
        if (thirdAdPlacement?.enabled == false) {
            return null
        }

        // Example: a third-party id of " " is blank, so a fallback of " 42 " gives "42". A blank
        // fallback yields a blank id, which returns null below.
        val resolvedPlacementId = thirdAdPlacement?.placementId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: fallbackPlacementId?.trim()
            ?: ""
        if (resolvedPlacementId.isBlank()) {
            return null
        }

        // Unlike the placement id, the app id may resolve to null when both sources are blank.
        val resolvedAppId = thirdAdPlacement?.appId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: fallbackAppId?.trim()?.takeIf { it.isNotBlank() }
        val originalAppId = fallbackAppId?.trim()?.takeIf { it.isNotBlank() }
        val originalPlacementId = fallbackPlacementId?.trim()?.takeIf { it.isNotBlank() }
        val normalizedPlacementId = resolvedPlacementId

        return TobidSlotPlacement(
            resolvedAppId,
            normalizedPlacementId,
            originalAppId.takeIf { resolvedAppId != null && resolvedAppId != originalAppId },
            originalPlacementId.takeIf {
                // Example: a third-party id "X" with fallback "Y" reports "Y". If the third-party
                // id is blank, the fallback was used, so nothing is reported.
                it != null &&
                    thirdAdPlacement?.placementId?.trim()?.isNotBlank() == true &&
                    it != resolvedPlacementId
            },
            resolveAdSource(adSourceType, thirdAdPlacement),
            thirdAdPlacement
        )
    }
}
