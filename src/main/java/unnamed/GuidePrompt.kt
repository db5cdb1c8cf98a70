package unnamed

import kotlinx.coroutines.delay

/**
 * The earn tab's daily participation guide: after the task's stay delay it counts one showing
 * under [key] and shows the guide; a click on watch plays the guide's reward video once the
 * withdraw terms pass.
 */
class GuidePrompt(
    private val delaySeconds: Int,
    private val fragment: EarnFragment,
    private val key: String,
    private val shown: Int,
    private val task: EarnFeatureDetailResp,
) {
    suspend fun show() {
        delay(delaySeconds * 1000L)
        fragment.prefs().edit().putInt(key, shown + 1).apply()
        val helper = EarnRefDialogHelper.instance ?: return
        if (!helper.showParticipationGuide(fragment.requireContext(), task.rewardCoinAmount)) return
        fragment.precheckWithdraw() ?: return
        fragment.playRewardVideo("earn_popup_guide_reward_video", task.rewardCoinAmount)
    }
}
