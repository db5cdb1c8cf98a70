package unnamed

import com.wh.yuyabo.stub.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earn reward video's grant through the program's reward client against the backend
 * stand-in: the session is keyed by the client's adId, the client reward claim completes it with
 * the reward coins, and an adId the server never opened fails.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdStatusTest {
    @Test
    fun rewardSessionCompletesWithCoinsAndUnknownAdFails() {
        val backend = BackendServer.start(0)
        try {
            ApiServiceFactory.install(NetworkConfig(backend.baseUrl()))
            val client = RewardAdClient()
            runBlocking {
                val adId = client.requestRewardSession("earn_rewarded", "placement-1", null, null)!!
                assertEquals(RewardChestState.Completed(100L), client.pollRewardStatus(adId))
                assertEquals(RewardChestState.Failed, client.pollRewardStatus("never-opened"))
            }
        } finally {
            ApiServiceFactory.factory.set(null)
            backend.stop()
        }
    }
}
