package unnamed

import com.wh.yuyabo.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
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
    @get:Rule
    val backend = BackendRule()

    @Test
    fun rewardSessionCompletesWithCoinsAndUnknownAdFails() {
        val client = RewardAdClient()
        runBlocking {
            val adId = client.requestRewardSession("earn_rewarded", "placement-1", null, null)!!
            assertEquals(RewardChestState.Completed(100L), client.pollRewardStatus(adId))
            assertEquals(RewardChestState.Failed, client.pollRewardStatus("never-opened"))
        }
    }
}
