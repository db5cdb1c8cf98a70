package unnamed

/** Where a reward video's server-side reward ended after the status polling. */
sealed class RewardChestState {
    object Failed : RewardChestState()

    data class Completed(val rewardCoin: Long) : RewardChestState()

    object PollDone : RewardChestState()
}
