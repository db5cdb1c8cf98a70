/*
 * Runs one reward API call chosen by variant: 0 claims a client reward, any other value fetches
 * bid status, each unwrapped.
 */
package unnamed

internal class ResultMapperSuspendLambda(
    private val source: RewardAdClient,
    private val params: Map<String, Any?>,
    private val variant: Int
) {
    suspend fun invokeSuspend(): Any? = when (variant) {
        0 -> RewardAdClient.unwrap(source.api.claimClientReward(params as Map<String, String>))
        else -> RewardAdClient.unwrapNonNull(source.api.getRewardBidStatus(params as Map<String, String>))
    }
}
