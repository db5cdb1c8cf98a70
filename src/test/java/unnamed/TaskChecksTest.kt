package unnamed

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The earn tab's task rules as the tab reads them from the feature config: the welfare (withdraw)
 * task shows only with a positive amount, and the reward videos end at a positive daily limit.
 */
class TaskChecksTest {
    private val gson = Gson()

    private fun welfare(json: String) = gson.fromJson(json, EarnFeatureDetailResp::class.java)

    @Test
    fun welfareTaskCountsOnlyWhenNotDisabledAndSomeAmountIsPositive() {
        assertFalse(TaskChecks.isWelfareActive(null))
        assertFalse(TaskChecks.isWelfareActive(welfare("""{"enabled":false,"minimumWithdrawAmount":1}""")))
        assertTrue(TaskChecks.isWelfareActive(welfare("""{"minimumWithdrawAmount":0.3}""")))
        assertFalse(TaskChecks.isWelfareActive(welfare("""{"enabled":true,"minimumWithdrawAmount":0}""")))
        assertTrue(
            TaskChecks.isWelfareActive(
                welfare("""{"enabled":true,"qualificationTiers":[{"withdrawAmount":0},{"withdrawAmount":5}]}""")
            )
        )
        assertFalse(TaskChecks.isWelfareActive(welfare("""{"enabled":true,"qualificationTiers":[{"withdrawAmount":0}]}""")))
    }

    @Test
    fun rewardVideosFinishOnlyAtAPositiveDailyLimit() {
        fun stats(json: String) = gson.fromJson(json, EarnDailyStatsResp::class.java)
        assertTrue(TaskChecks.isVideoFinished(stats("""{"tobidRewardedAdDailyLimit":3,"tobidRewardedAdTodayCount":3}""")))
        assertFalse(TaskChecks.isVideoFinished(stats("""{"tobidRewardedAdDailyLimit":3,"tobidRewardedAdTodayCount":2}""")))
        assertFalse(TaskChecks.isVideoFinished(stats("""{"tobidRewardedAdDailyLimit":0,"tobidRewardedAdTodayCount":5}""")))
        assertFalse(TaskChecks.isVideoFinished(null))
    }
}
