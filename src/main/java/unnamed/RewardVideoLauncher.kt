package unnamed

import android.app.Activity
import com.brivelix.yuehome.ad.tobid.EarnRewardAdCapabilityImpl

/**
 * Plays an earn reward video for a scene (the ad slot code) through the reward ad capability and
 * reports it: the server's reward session is started first, and a granted reward is claimed.
 */
class RewardVideoLauncher(private val activity: Activity, private val repository: EarnRepository) {

    /** Returns whether the video played to its reward; onReward runs after a successful claim. */
    suspend fun show(
        scene: String,
        @Suppress("UNUSED_PARAMETER") placementId: String?,
        reward: Int?,
        @Suppress("UNUSED_PARAMETER") config: EarnConfig?,
        onReward: () -> Unit,
    ): Boolean {
        val capability = AsterManager.typeImage.getCapability(EarnRewardAdCapabilityImpl::class.java)
            as? EarnRewardAdCapabilityImpl ?: return false
        val session = repository.unwrap(
            repository.api.startRewardBid(mapOf("slotCode" to scene, "platform" to "ANDROID")),
        )
        if (!capability.play(activity, scene, reward)) return false
        val sessionId = session.sessionId ?: return false
        val granted = repository.unwrap(repository.api.claimClientReward(mapOf("sessionId" to sessionId)))
        if (granted) onReward()
        return granted
    }
}
