package unnamed

import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The earn tab's task rules as the tab reads them from the feature config: the welfare (withdraw)
 * task shows only with a positive amount, its withdraw options open by qualification and balance,
 * and the reward videos end at a positive daily limit.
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
    fun withdrawOptionsOpenOnlyWhenQualifiedAndCoveredByTheBalance() {
        fun options(welfare: String, balanceCent: Long) =
            (SystemUtils.buildSkuList(AmountSource("WECHAT_TRANSFER", listOf(30, 100, 500)), welfare(welfare), BigDecimal.valueOf(balanceCent)) as List<*>)
                .map { (it as PurchaseOption).amountCent to it.available }
        val tiers = """{"minimumWithdrawAmount":0.3,"qualificationTiers":[{"withdrawAmount":10,"status":"LOCKED"},{"withdrawAmount":5,"status":"AVAILABLE"},{"withdrawAmount":0.3,"status":"LOCKED"}]}"""
        // The minimum is always qualified and wins over a tier of the same amount; a tier opens when available.
        assertEquals(listOf(30L to true, 500L to true, 1000L to false), options(tiers, 1000))
        assertEquals(listOf(30L to true, 500L to false, 1000L to false), options(tiers, 100))
        // Without the welfare task the channel's amounts are offered, each as far as the balance goes.
        assertEquals(listOf(30L to true, 100L to true, 500L to false), options("""{"enabled":false,"minimumWithdrawAmount":0.3}""", 100))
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
