/*
 * Shows a native banner ad inside containers supplied by the host, with one session per container
 * tracked in weak maps. Each load fetches slot config on IO and checks that it allows a ToBid
 * native placement. It then resolves the placement, initializes the SDK and requests an ad view
 * sized to the screen width minus an inset. A generation counter stamps every load, so results
 * from superseded loads destroy their request or view instead of showing it. While the host keeps
 * the container resumed, a timer reloads the shown ad; failed loads re-arm that timer, and a
 * removal reported by the ad stops refreshing until the next explicit load.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.wh.yuyabo.R
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig
import unnamed.InlineAdController
import unnamed.Logger

class UserMineAdCapabilityImpl : InlineAdController {
    /**
     * At most one session per container: it is created lazily in load and removed only by destroy.
     */
    private val sessions = WeakHashMap<ViewGroup, UserMineAdSession>()
    /**
     * Keeps the last resume or pause state even before a session exists, so a session created
     * later starts with the right mediaResumed value; a missing entry counts as paused.
     */
    private val resumedContainers = WeakHashMap<ViewGroup, Boolean>()

    override fun initialize(application: Application) = Unit

    override fun load(activity: Activity, container: ViewGroup) {
        // When the app config disables this placement, no session is created and the container is
        // left untouched.
        if (AdConfig.isThirdAdDisabled("YOUR_TOBID_PLACEMENT_ID")) {
            Logger.info(TAG) { "Mine ToBid ad is disabled for current app config." }
            return
        }
        // Reusing the existing session makes repeated load calls restart loading in the same
        // session instead of stacking sessions; a new container stays hidden until an ad actually
        // arrives.
        val session = sessions[container]
            ?: UserMineAdSession(
                activity = activity,
                container = container,
                initialMediaResumed = resumedContainers[container] == true,
            ).also {
                container.visibility = View.GONE
                sessions[container] = it
            }
        session.load()
    }

    override fun resume(container: ViewGroup) {
        // The state is recorded first, so a resume that comes before load still reaches the
        // session created later.
        resumedContainers[container] = true
        sessions[container]?.resume()
    }

    override fun pause(container: ViewGroup) {
        resumedContainers[container] = false
        sessions[container]?.pause()
    }

    override fun destroy(container: ViewGroup) {
        // A later load on the same container builds a fresh session, because a destroyed session's
        // scope cannot launch again; the container is hidden even if no session existed.
        sessions.remove(container)?.destroy()
        resumedContainers.remove(container)
        container.visibility = View.GONE
    }

    /**
     * Owns one container's ad lifecycle; coroutines in its scope run on Main.immediate except the
     * explicit IO blocks.
     */
    class UserMineAdSession(
        private val activity: Activity,
        private val container: ViewGroup,
        initialMediaResumed: Boolean,
    ) {
        /**
         * SupervisorJob keeps one failing child, such as the success recording, from cancelling
         * the timers; the handler logs uncaught failures from root coroutines.
         */
        private val scope = CoroutineScope(
            Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
                Logger.error(TAG, throwable) { "Mine ToBid ad session failed." }
            }
        )
        /**
         * Flipped to false once, by destroy; isCurrentLoad, hideAd and refresh scheduling check it
         * so work arriving afterwards is dropped.
         */
        private val active = AtomicBoolean(true)

        /**
         * Bumped by every loadAd, and each async step compares its captured value against it.
         * Example: load 1 is still fetching config when a refresh starts load 2, so loadGeneration
         * is 2 and load 1's result fails isCurrentLoad(1) and returns.
         */
        private var loadGeneration = 0L
        private var configJob: Job? = null
        private var pendingRequest: TobidNativeHelper.RequestHandle? = null
        /**
         * Generation that owns pendingRequest; 0 means none, since generations start at 1.
         */
        private var pendingRequestGeneration = 0L
        private var pendingRequestTimeoutJob: Job? = null
        private var adView: View? = null
        /**
         * Generation of the load that produced adView, 0 when no view is shown; lets onAdRemoved
         * and the refresh timer ignore events for views already replaced.
         */
        private var adViewGeneration = 0L
        private var currentAdInfo: TobidAdSlotInfo? = null
        private var currentAdLoadedAtMs = 0L
        /**
         * Absolute wall-clock time of the next refresh; 0 means not yet computed, so
         * scheduleAutoRefresh derives it from the load time plus the interval.
         */
        private var nextAutoRefreshAtMs = 0L
        private var autoRefreshJob: Job? = null
        /**
         * Set when the shown ad reports removal; it blocks refresh, retries and attaching newly
         * loaded ads until load() clears it.
         */
        private var autoRefreshStoppedByUser = false
        private var mediaResumed = initialMediaResumed

        fun load() {
            autoRefreshStoppedByUser = false
            loadAd()
        }

        fun resume() {
            mediaResumed = true
            // Rescheduling uses the stored nextAutoRefreshAtMs, so time spent paused still counts
            // toward the interval and an overdue refresh loads at once.
            TobidNativeHelper.resumeAdView(adView)
            scheduleAutoRefresh()
        }

        fun pause() {
            mediaResumed = false
            // Only the timer is cancelled; nextAutoRefreshAtMs is kept for the next resume.
            cancelAutoRefresh()
            TobidNativeHelper.pauseAdView(adView)
        }

        fun destroy() {
            // compareAndSet makes destroy run once; a second call returns immediately.
            if (!active.compareAndSet(true, false)) return
            cancelAutoRefresh()
            // Cancelling the scope stops the config fetch, the timeout and the refresh coroutines
            // together.
            scope.cancel()
            configJob = null
            clearPendingRequest()
            currentAdInfo = null
            currentAdLoadedAtMs = 0L
            nextAutoRefreshAtMs = 0L
            clearAdView()
            container.visibility = View.GONE
        }

        private fun loadAd() {
            // The shown adView stays visible during a reload; only the timer, the older pending
            // request and the older config job are stopped.
            cancelAutoRefresh()
            val generation = ++loadGeneration
            clearPendingRequest()
            configJob?.cancel()
            configJob = scope.launch {
                // A failed fetch counts as an unavailable config.
                val adInfo = try {
                    withContext(Dispatchers.IO) {
                        TobidAdSlotRepository.getUserCenterBannerConfig()
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so cancelling configJob still ends the coroutine
                    // instead of being treated as missing config.
                    throw e
                } catch (e: Exception) {
                    null
                }
                // While suspended, a newer load, a destroy or activity teardown may have happened.
                if (!isCurrentLoad(generation)) return@launch
                if (adInfo == null) {
                    Logger.info(TAG) { "Mine ToBid ad config is unavailable or limited." }
                    // A failed reload keeps the last good ad and re-arms its refresh timer when
                    // its config allows a retry.
                    restoreAutoRefreshAfterFailedLoad(generation)
                    return@launch
                }
                if (!adInfo.shouldLoadTobidNative()) {
                    Logger.info(TAG) { "Mine ad config is not an enabled ToBid placement. bindType=${adInfo.bindType}" }
                    restoreAutoRefreshAfterFailedLoad(generation)
                    return@launch
                }

                val placement = TobidAdManager.resolveRequestPlacement(
                    adInfo.bindType,
                    adInfo.thirdAdPlacement,
                    "YOUR_TOBID_APP_ID",
                    "YOUR_TOBID_PLACEMENT_ID",
                )
                // A placement that cannot be resolved is handled like a disabled config.
                if (placement == null) {
                    Logger.warn(TAG) { "Mine ToBid placement is unavailable." }
                    restoreAutoRefreshAfterFailedLoad(generation)
                    return@launch
                }

                initializeAndLoad(adInfo, placement, generation)
            }
        }

        private fun initializeAndLoad(
            adInfo: TobidAdSlotInfo,
            placement: TobidSlotPlacement,
            generation: Long,
        ) {
            // The generation is passed on so the initialization result can be checked for
            // staleness in the same way as the config result.
            @Suppress("UNCHECKED_CAST")
            TobidInitializer.initialize(
                application = activity.application,
                appId = placement.appId,
                callback = UserMineAdSessionCallback(this, adInfo, placement, generation) as (Boolean, String?) -> Unit,
            )
        }

        private fun createCallback(
            adInfo: TobidAdSlotInfo,
            generation: Long,
        ): TobidNativeHelper.Callback {
            // Each handler checks the captured generation, so late callbacks from replaced
            // requests clean up after themselves instead of touching session state.
            return object : TobidNativeHelper.Callback {
                override fun onAdRequestCreated(requestHandle: TobidNativeHelper.RequestHandle) {
                    if (!isCurrentLoad(generation)) {
                        // A stale handle is destroyed at once because no field will ever refer to
                        // it.
                        requestHandle.destroy()
                        return
                    }
                    // Only one request is pending at a time; any older one is destroyed here.
                    clearPendingRequest()
                    pendingRequest = requestHandle
                    pendingRequestGeneration = generation
                    // If no result arrives within 15 000 ms, the request is destroyed and refresh
                    // re-armed; onAdLoaded and onAdFailed cancel this job through
                    // clearPendingRequestReference.
                    pendingRequestTimeoutJob = scope.launch {
                        delay(MINE_AD_LOAD_TIMEOUT_MS)
                        if (pendingRequestGeneration != generation) return@launch
                        Logger.warn(TAG) { "Mine ToBid ad load timed out." }
                        clearPendingRequest()
                        restoreAutoRefreshAfterFailedLoad(generation)
                    }
                }

                override fun onAdLoaded(view: View) {
                    if (!isCurrentLoad(generation)) {
                        TobidNativeHelper.destroyAdView(view)
                        return
                    }
                    // Only the reference is dropped, since the request already produced its
                    // result; the handle is not destroyed.
                    clearPendingRequestReference(generation)
                    // An ad removed by the user while this load was running is discarded rather
                    // than shown.
                    if (autoRefreshStoppedByUser) {
                        TobidNativeHelper.destroyAdView(view)
                        return
                    }
                    // The old view is destroyed first, and the new one is detached from any parent
                    // because addView throws for a view that already has one.
                    clearAdView()
                    (view.parent as? ViewGroup)?.removeView(view)
                    adView = view
                    adViewGeneration = generation
                    currentAdInfo = adInfo
                    currentAdLoadedAtMs = System.currentTimeMillis()
                    // A null time from the config becomes 0, so scheduleAutoRefresh falls back to
                    // load time plus interval.
                    nextAutoRefreshAtMs = adInfo.resolvedAutoRefreshAtMillis(currentAdLoadedAtMs) ?: 0L
                    container.apply {
                        removeAllViews()
                        // Inside a RelativeLayout the ad is centered vertically; both branches use
                        // the same height as the ad request.
                        val layoutParams: ViewGroup.LayoutParams = if (this is RelativeLayout) {
                            RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                activity.resources.getDimensionPixelSize(R.dimen.tobid_native_patch_ad_height),
                            ).apply {
                                addRule(RelativeLayout.CENTER_VERTICAL)
                            }
                        } else {
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                activity.resources.getDimensionPixelSize(R.dimen.tobid_native_patch_ad_height),
                            )
                        }
                        addView(view, layoutParams)
                        visibility = View.VISIBLE
                    }
                    // The new view follows the host's current lifecycle state at attach time.
                    if (mediaResumed) {
                        TobidNativeHelper.resumeAdView(view)
                    } else {
                        TobidNativeHelper.pauseAdView(view)
                    }
                    scope.launch(Dispatchers.IO) {
                        TobidAdSlotRepository.recordUserCenterBannerLoadSuccess(adInfo)
                    }
                    scheduleAutoRefresh()
                }

                override fun onAdFailed(message: String?) {
                    // After a timeout the generation was already reset to 0, so the reference
                    // clearing here does nothing.
                    clearPendingRequestReference(generation)
                    Logger.warn(TAG) { "Mine ToBid ad load failed. message=$message" }
                    restoreAutoRefreshAfterFailedLoad(generation)
                }

                override fun onAdRemoved() {
                    // Only removal of the currently shown view counts; events from replaced views
                    // are ignored.
                    if (adViewGeneration != generation) return
                    autoRefreshStoppedByUser = true
                    hideAd()
                }
            }
        }

        private fun restoreAutoRefreshAfterFailedLoad(generation: Long) {
            // Retries happen only while an ad is still shown; if the first load fails or the user
            // removed the ad, nothing reloads until the host calls load again.
            if (
                !isCurrentLoad(generation) ||
                adView == null ||
                autoRefreshStoppedByUser
            ) {
                return
            }
            val adInfo = currentAdInfo ?: return
            // A null retry time from the config means no retry, and the timer stays cancelled.
            val retryAtMs = adInfo.resolvedAutoRefreshAtAfterFailure(
                nextAutoRefreshAtMs,
                System.currentTimeMillis(),
            ) ?: return
            nextAutoRefreshAtMs = retryAtMs
            Logger.info(TAG) {
                "Restore Mine ToBid ad auto refresh after failed load. slotCode=${adInfo.slotCode} nextRefreshAtMs=$nextAutoRefreshAtMs"
            }
            scheduleAutoRefresh()
        }

        // A load is stale once a newer one started, the session ended or the activity is going away.
        private fun isCurrentLoad(generation: Long): Boolean {
            return active.get() &&
                loadGeneration == generation &&
                !activity.isFinishing &&
                !activity.isDestroyed
        }

        private fun clearPendingRequestReference(generation: Long) {
            // Drops tracking without destroying the handle, and only when it still belongs to this
            // generation.
            if (pendingRequestGeneration != generation) return
            pendingRequest = null
            pendingRequestGeneration = 0L
            pendingRequestTimeoutJob?.cancel()
            pendingRequestTimeoutJob = null
        }

        private fun clearPendingRequest() {
            // Unlike clearPendingRequestReference this ignores the generation and destroys the
            // handle after the fields are reset.
            val handle = pendingRequest
            pendingRequest = null
            pendingRequestGeneration = 0L
            pendingRequestTimeoutJob?.cancel()
            pendingRequestTimeoutJob = null
            handle?.destroy()
        }

        private fun hideAd() {
            // After destroy the state is already cleared, so the call does nothing.
            if (!active.get()) return
            cancelAutoRefresh()
            currentAdInfo = null
            currentAdLoadedAtMs = 0L
            nextAutoRefreshAtMs = 0L
            clearAdView()
            container.visibility = View.GONE
        }

        private fun scheduleAutoRefresh() {
            // Every schedule cancels the previous timer first, so at most one timer runs.
            cancelAutoRefresh()
            if (!active.get() || !mediaResumed || autoRefreshStoppedByUser || adView == null) return
            val adInfo = currentAdInfo ?: return
            val delayMillis = adInfo.resolvedAutoRefreshMillis() ?: run {
                Logger.info(TAG) { "Mine ToBid ad auto refresh is disabled. slotCode=${adInfo.slotCode}" }
                return
            }
            val adLoadedAtMs = currentAdLoadedAtMs
            val generation = adViewGeneration
            // Example: the interval is 30 000 ms and the ad loaded at 1 000 000 with no stored
            // time, so the refresh is at 1 030 000; resuming at 1 040 000 gives a negative delay
            // and loads at once.
            val refreshAtMs = nextAutoRefreshAtMs.takeIf { it > 0L }
                ?: (adLoadedAtMs + delayMillis).also { nextAutoRefreshAtMs = it }
            val delayUntilRefreshMs = refreshAtMs - System.currentTimeMillis()
            if (delayUntilRefreshMs <= 0) {
                Logger.info(TAG) { "Mine ToBid ad auto refresh is due. slotCode=${adInfo.slotCode}" }
                loadAd()
                return
            }
            Logger.info(TAG) {
                "Schedule Mine ToBid ad auto refresh. slotCode=${adInfo.slotCode} delayMs=$delayUntilRefreshMs"
            }
            autoRefreshJob = scope.launch {
                delay(delayUntilRefreshMs)
                autoRefreshJob = null
                // The session may have paused, been removed or shown another ad while waiting;
                // both comparisons confirm the same ad view is still shown.
                if (
                    !active.get() ||
                    !mediaResumed ||
                    autoRefreshStoppedByUser ||
                    adViewGeneration != generation ||
                    currentAdLoadedAtMs != adLoadedAtMs
                ) {
                    return@launch
                }
                loadAd()
            }
        }

        private fun cancelAutoRefresh() {
            autoRefreshJob?.cancel()
            autoRefreshJob = null
        }

        private fun clearAdView() {
            // The field is cleared before destroying, then the view is detached from whatever
            // parent holds it and the container is emptied.
            val oldAdView = adView
            adView = null
            adViewGeneration = 0L
            TobidNativeHelper.destroyAdView(oldAdView)
            oldAdView?.parent
                ?.let { parent -> (parent as? ViewGroup)?.removeView(oldAdView) }
            container.removeAllViews()
        }

        companion object {
            /** What the session does once the SDK's initialization answers ([UserMineAdSessionCallback]). */
            @JvmStatic
            fun initializeAndLoadCallback(
                session: UserMineAdSession,
                generation: Long,
                placement: TobidSlotPlacement,
                adInfo: TobidAdSlotInfo,
                success: Boolean,
                message: String?,
            ): Any = with(session) {
                    // The initialization answer may arrive after a newer load, a destroy or
                    // activity teardown.
                    if (!isCurrentLoad(generation)) return Unit
                    if (!success) {
                        Logger.warn(TAG) { "Mine ToBid initialization failed. message=$message" }
                        restoreAutoRefreshAfterFailedLoad(generation)
                        return Unit
                    }
                    // Example: 32 dp at density 3.0 is 96 px, so a 1080 px wide screen requests a
                    // 984 px wide ad.
                    val horizontalMargin = (MINE_AD_HORIZONTAL_INSET_DP * activity.resources.displayMetrics.density).toInt()
                    val adWidth = activity.resources.displayMetrics.widthPixels - horizontalMargin
                    val adHeight = activity.resources.getDimensionPixelSize(R.dimen.tobid_native_patch_ad_height)
                    if (adWidth <= 0 || adHeight <= 0) {
                        Logger.warn(TAG) { "Mine ToBid container size is invalid. width=$adWidth height=$adHeight" }
                        restoreAutoRefreshAfterFailedLoad(generation)
                        return Unit
                    }
                    TobidNativeHelper.loadMineAd(
                        activity = activity,
                        slotId = placement.placementId,
                        width = adWidth,
                        height = adHeight,
                        callback = createCallback(adInfo, generation),
                    )
                // Returns Unit on every path, typed as Any.
                Unit
            }
        }
    }

    companion object {
        private const val TAG = "UserMineAdCapability"
        /**
         * How long a created request may stay without a load result before it is destroyed.
         */
        private const val MINE_AD_LOAD_TIMEOUT_MS = 15_000L
        private const val MINE_AD_HORIZONTAL_INSET_DP = 32
    }
}
