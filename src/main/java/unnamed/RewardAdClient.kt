/*
 * Calls the remote earnings API: fetches check-in settings, starts a reward session, polls its
 * status and requests a chest reward by request id. Every call goes through unwrap, which turns a
 * nonzero response code into EarnRequestException; unwrapNonNull also rejects missing data.
 * pollRewardStatus first sends claimClientReward and ignores its outcome, then polls until it sees
 * a final status or runs out of attempts.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

internal class RewardAdClient {
    val api: QilinEarnApi = ApiServiceFactory.getService(QilinEarnApi::class) as QilinEarnApi

    suspend fun fetchSettings(): EarnSignCheckinResp {
        val checkInSettings = unwrapNonNull(api.checkin())
        return checkInSettings
    }

    suspend fun requestRewardSession(
        slotCode: String,
        placementId: String,
        activityId: String?,
        currentPeriod: MealPeriodResp?,
    ): String? {
        // A UUID without dashes, 32 hex characters, sent as adId.
        val clientSessionId = UUID.randomUUID().toString().replace("-", "")
        val request = linkedMapOf(
            "adId" to clientSessionId,
            "slotCode" to slotCode,
            "platform" to "ANDROID",
            "placementId" to placementId,
            "deviceFingerprint" to activityId,
            "extInfo" to "{\"source\":\"$slotCode\"}",
        )

        // Period times are added only when present; linkedMapOf keeps the keys in insertion order.
        currentPeriod?.startTime?.let { request["periodStartTime"] = it }
        currentPeriod?.endTime?.let { request["periodEndTime"] = it }
        val sessionResult = unwrapNonNull(api.startRewardBid(request as Map<String, String>))
        // The server must echo back the session id generated on the client.
        return when (sessionResult.sessionId?.replace("-", "")) {
            // Dashes are stripped from the reply first, so a dashed form of the same id still
            // matches; a null or different id throws IllegalStateException.
            clientSessionId -> clientSessionId
            else -> error("Invalid reward session")
        }
    }

    /**
     * Only Exception subclasses become failures; cancellation is rethrown so structured
     * cancellation still works.
     */
    internal suspend fun <T> invokeSafely(
        block: suspend () -> T,
    ): Result<T?> = try {
        Result.success(block())
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun pollRewardStatus(rewardAdId: String): RewardChestState {
        val request = mapOf("adId" to rewardAdId)
        // A failed call here does not stop the polling below.
        invokeSafely { unwrap(api.claimClientReward(request)) }
        delay(200L)
        // Waits 200 ms, then makes five attempts with four 1500 ms pauses between them, about 6.2
        // s plus request time before PollDone.
        repeat(5) { attempt ->
            val response = invokeSafely {
                unwrapNonNull(api.getRewardBidStatus(request))
            }.getOrNull()
            // A failed request yields null, which matches no branch, so polling continues;
            // uppercase makes the status match case-insensitive.
            when (response?.status?.uppercase()) {
                "RISK", "REJECTED", "FAILED" ->
                    return RewardChestState.Failed
                "COMPLETED" ->
                    return RewardChestState.Completed(
                        response?.rewardCoin ?: 0L,
                    )
            }
            if (attempt < 4) delay(1500L)
        }
        return RewardChestState.PollDone
    }

    suspend fun fetchByRequestId(requestId: String): EarnTreasureClaimResp =
        unwrapNonNull(api.claimTreasureChestReward(mapOf("requestId" to requestId)))

    companion object {
        fun <T> unwrap(response: ApiResponse3<T>): T? =
            if (response.code == 0) {
                // Code 0 means success; data may still be null here.
                response.data as T?
            } else {
                throw EarnRequestException(response.message, response.code)
            }

        fun <T> unwrapNonNull(response: ApiResponse3<T>): T =
            unwrap(response) ?: throw EarnRequestException(null, null)
    }
}
