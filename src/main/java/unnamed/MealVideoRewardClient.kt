package unnamed

import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.yuehome.ad.tobid.EarnRewardAdCapabilityImpl

/**
 * The meal subsidy's reward video for one period: opens a reward session for the period, plays the
 * slot's video and polls the session until the backend grants or refuses the reward.
 */
internal class MealVideoRewardClient(
    private val activity: EarnMealActivity,
    private val client: RewardAdClient,
) {
    suspend fun requestEarnReward(scene: String, period: MealPeriodResp): Boolean {
        val capability = AsterManager.typeImage.getCapability(EarnRewardAdCapabilityImpl::class.java)
            as? EarnRewardAdCapabilityImpl ?: return false
        val sessionId = client.requestRewardSession(scene, scene, null, period) ?: return false
        if (!capability.play(activity, scene, null)) return false
        return client.pollRewardStatus(sessionId) is RewardChestState.Completed
    }
}
