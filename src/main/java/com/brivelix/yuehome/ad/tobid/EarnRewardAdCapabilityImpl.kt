/*
 * Plays one reward video for an earn slot and reports whether it paid out. play fetches the slot's
 * reward config, gives up early when loading is not allowed or the slot fails
 * TobidRewardSlotPolicy, and resolves the placement. It then initializes the ad SDK on the main
 * thread and hands over to show. show turns the ad's listener callbacks into one suspended result,
 * and only a true result is recorded with TobidAdSlotRepository.
 */
package com.brivelix.yuehome.ad.tobid

import android.app.Activity
import android.app.Application
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.reward.WMRewardAd
import com.velrilio.sdk.reward.WMRewardAdListener
import com.velrilio.sdk.reward.WMRewardAdRequest
import com.velrilio.sdk.reward.WMRewardInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppInitializer
import unnamed.Logger

/**
 * Capability app.earn.reward.ad: plays the reward video of an earn slot. The slot's config and load
 * control come from the ad-slot repository; a granted reward is recorded as a success there.
 */
class EarnRewardAdCapabilityImpl : AppInitializer {

    /**
     * Nothing is set up at application start; all the work happens in each call to play.
     */
    override fun initialize(application: Application) = Unit

    /** Returns true once the reward is granted; false when the slot may not play or no reward came. */
    suspend fun play(activity: Activity, slotCode: String, treasureBoxRewardGold: Int?): Boolean {
        val result = TobidAdSlotRepository.getRewardConfig(slotCode, false, treasureBoxRewardGold)
        // If any of the three checks fails, the call logs a message and returns false before any
        // SDK work.
        if (result == null || !result.loadControl.allowed || !TobidRewardSlotPolicy.isValid(result.info)) {
            Logger.info(TAG, EarnRewardPlayInvoker())
            return false
        }
        // If no placement can be resolved, play also returns false, but without logging.
        val placement = TobidAdManager.resolveRequestPlacement(
            adSourceType = result.info.bindType,
            thirdAdPlacement = result.info.thirdAdPlacement,
            fallbackPlacementId = null,
        ) ?: return false
        val rewarded = withContext(Dispatchers.Main) {
            // The initializer reports through a callback, and resuming only while the continuation
            // is active ignores a callback that arrives after cancellation.
            val initialized = suspendCancellableCoroutine { cont ->
                TobidInitializer.initialize(activity.application, placement.appId) { ok, _ ->
                    if (cont.isActive) cont.resume(ok)
                }
            }
            // Short-circuits: when initialization reports false, no video is loaded.
            initialized && show(activity, placement.placementId, result.userId)
        }
        if (rewarded) {
            TobidAdSlotRepository.recordRewardSuccess(result.info, result.tenantId, result.userId)
        }
        return rewarded
    }

    /** Loads and shows the video; ends with whether it was rewarded when the video closes or fails. */
    private suspend fun show(activity: Activity, placementId: String, userId: Long?): Boolean =
        suspendCancellableCoroutine { cont ->
            var rewarded = false
            val ad = WMRewardAd(activity, WMRewardAdRequest(placementId, userId?.toString(), emptyMap()))
            // The single exit of the load-and-play sequence: the ad is released and the
            // continuation is resumed at most once, whichever callback comes first.
            fun finish() {
                ad.destroy()
                if (cont.isActive) cont.resume(rewarded)
            }
            ad.setRewardedAdListener(object : WMRewardAdListener {
                override fun onVideoAdLoadSuccess(placementId: String?) {
                    // Plays only while the activity is not finishing and the ad reports ready;
                    // otherwise it ends with the flag still false.
                    if (!activity.isFinishing && ad.isReady()) ad.show(activity, null) else finish()
                }

                override fun onVideoAdPlayStart(adInfo: AdInfo?) = Unit

                override fun onVideoAdPlayEnd(adInfo: AdInfo?) = Unit

                override fun onVideoAdClicked(adInfo: AdInfo?) = Unit

                override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
                    // A null rewardInfo counts as rewarded, and only an explicit isReward() of
                    // false clears the flag; it is read only when the video closes or fails.
                    rewarded = rewardInfo?.isReward() != false
                }

                override fun onVideoAdClosed(adInfo: AdInfo?) = finish()

                override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) = finish()

                override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) = finish()
            })
            // On cancellation the ad is released and no result is delivered.
            cont.invokeOnCancellation { ad.destroy() }
            ad.loadAd()
        }

    companion object {
        private const val TAG = "EarnRewardAd"
    }
}
