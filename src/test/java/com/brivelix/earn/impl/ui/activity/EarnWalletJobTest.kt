package com.brivelix.earn.impl.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.brivelix.earn.impl.ui.EarnWalletRowLayout
import com.brivelix.yuehome.MainActivity
import com.brivelix.yuehome.wechat.WXEntryActivity
import com.lantedex.api.bean.UMTRewardAd
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.wh.yuyabo.DeviceHost
import com.wh.yuyabo.R
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ConsentedStart
import unnamed.EarnFragment
import unnamed.EarnJobWait.await
import unnamed.EarnJobWait.openEarnTab
import unnamed.EarnJobWait.until
import unnamed.RewardAdClient

/**
 * Job 10: a signed-in user opens the wallet from the earn tab after the program's start; it draws the coin records the
 * backend keeps, page by page through its "更多"; its rules link opens the rules page and its withdraw button the
 * withdraw options, which refuse amounts the balance or the sign streak does not cover, and the backend's cashout
 * intercept; an account without a mobile binds one on the binding page the withdraw opens, then the withdraw it
 * authorizes in WeChat reaches the result page, which says it was submitted. Job 11: the meal page the earn tab opens
 * draws its periods and claims the current period's subsidy with its reward video.
 */
@RunWith(RobolectricTestRunner::class)
class EarnWalletJobTest {
    @get:Rule
    val start = ConsentedStart()

    /** A device with WeChat installed: the program's start sets up the WeChat SDK with it. */
    @Before
    fun installWechat() = DeviceHost.installWechat()

    /** The earn tab of the [user] the program's start signed in, who first watched [videos] reward videos. */
    private fun openEarn(videos: Int = 0, user: String = "wallet-user"): EarnFragment {
        val main = start.openMain(user) as MainActivity
        watchRewardVideos(videos)
        return openEarnTab(main)
    }

    /** The page the earn tab's entry starts. */
    private fun <T : EarnDetailsActivity> open(earn: EarnFragment, entry: View, type: Class<T>): T {
        entry.performClick()
        return Robolectric.buildActivity(type, await { shadowOf(earn.requireActivity()).nextStartedActivity }).setup().get()
    }

    /** The withdraw options the wallet's withdraw button opens. */
    private fun openWithdraw(videos: Int = 0, user: String = "wallet-user"): EarnWithdrawActivity {
        val earn = openEarn(videos, user)
        val wallet = open(earn, earn.binding!!.earnWallet, EarnDetailsActivity::class.java)
        wallet.binding.walletSubmit.performClick()
        return Robolectric.buildActivity(EarnWithdrawActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
    }

    /** The user's coins of reward videos played to their end (100 coins each). */
    private fun watchRewardVideos(count: Int) = runBlocking {
        val client = RewardAdClient()
        repeat(count) { client.api.claimClientReward(mapOf("adId" to client.requestRewardSession("earn_rewarded", "p", null, null)!!)) }
    }

    /** The wallet row the list has drawn at [position]: its title and amount. */
    private fun drawnRow(list: RecyclerView, position: Int): String {
        val row = await { list.findViewHolderForAdapterPosition(position)?.itemView as EarnWalletRowLayout? }
        return row.findViewById<TextView>(R.id.earn_detail_title).text.toString() + " " + row.findViewById<TextView>(R.id.earn_detail_amount).text
    }

    @Test
    fun walletDrawsCoinRecordsPageByPage() {
        val earn = openEarn(21)
        val wallet = open(earn, earn.binding!!.earnWallet, EarnDetailsActivity::class.java)
        val list = wallet.binding.list
        // The 21 records come 20 to a page: the first page, then the next one below it.
        until { list.adapter?.itemCount == 20 && wallet.binding.more.isShown && wallet.binding.more.isEnabled }
        assertEquals(wallet.getString(R.string.earn_wallet_coins, "2100"), wallet.binding.coins.text.toString())
        assertEquals("reward video +100", drawnRow(list, 0))
        wallet.binding.more.performClick()
        until { list.adapter?.itemCount == 21 && !wallet.binding.more.isShown }
        list.scrollToPosition(20)
        assertEquals("reward video +100", drawnRow(list, 20))
    }

    @Test
    fun interceptedWithdrawOnlyShowsTheBackendsNotice() {
        // The backend turns the cashout intercept on (the stand-in's data serves it off).
        start.server().interceptCashout("提现维护中")
        val withdraw = openWithdraw(30)
        until { withdraw.selectedAmount == 30L && withdraw.binding.submit.isEnabled }
        withdraw.binding.agreement.isChecked = true
        withdraw.binding.submit.performClick()
        // The notice comes before the withdraw terms; confirming it submits nothing.
        val notice = await { withdraw.dialog }
        assertEquals("提现维护中", notice.title)
        (notice.getBinding().confirmButton as View).performClick()
        until { withdraw.pendingJob?.isActive == false }
        assertEquals(null, shadowOf(withdraw).nextStartedActivity)
        assertEquals(null, withdraw.dialog)
    }

    @Test
    fun withdrawOfAnAccountWithoutMobileBindsOneThenReachesTheResultPage() {
        // The coins of 30 reward videos (3000 coins, 0.30 yuan) of a WeChat user who signed in without a mobile.
        val withdraw = openWithdraw(30, "wx-unbound")
        until { withdraw.selectedAmount == 30L && withdraw.binding.submit.isEnabled }
        withdraw.binding.agreement.isChecked = true
        // The withdraw asks for a mobile first: its binding page binds one with the code the backend sent.
        withdraw.binding.submit.performClick()
        val bind = Robolectric.buildActivity(AuthCurrentMobileBindingActivity::class.java, await { shadowOf(withdraw).nextStartedActivity }).setup().get()
        bind.binding.etPhone.setText("13700001111")
        until { bind.binding.btnSendSms.isEnabled }
        bind.binding.btnSendSms.performClick()
        bind.binding.etCode.setText(await { start.server().smsCode("13700001111") })
        until { bind.binding.submitButton.isEnabled }
        bind.binding.submitButton.performClick()
        until { bind.isFinishing }
        // The first withdraw asks for the withdraw terms; the next one goes through WeChat's authorization.
        withdraw.binding.submit.performClick()
        (await { withdraw.dialog }.getBinding().confirmButton as View).performClick()
        until { withdraw.pendingJob?.isActive == false }
        withdraw.binding.submit.performClick()
        // WeChat's mini program answers the authorization the page launched (the SDK's launch query carries no
        // transaction, so WeChat's answer is given the one of the launch the page waits on).
        val launch = await { withdraw.orderToken }
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get().onResp(WXLaunchMiniProgram.Resp().apply {
            transaction = launch
            extMsg = """{"openId":"wx-open-1","verified":true}"""
        })
        // The withdraw screen opens the result page of the order it created.
        val result = await { shadowOf(withdraw).nextStartedActivity?.takeIf { it.component?.className == EarnResultActivity::class.java.name } }
        // The result page says the withdraw was submitted; it loads the order, and one still in review offers to speed it up.
        val page = Robolectric.buildActivity(EarnResultActivity::class.java, result).setup().get()
        assertEquals(page.getString(R.string.earn_withdraw_submitted), page.findViewById<TextView>(R.id.earn_ref_tv_result_title).text.toString())
        until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.earn_ref_btn_watch_video) != null } }
    }

    @Test
    fun withdrawWithoutAnAffordableAmountIsRefused() {
        val withdraw = openWithdraw()
        // Options: the minimum 0.3 yuan (more than the empty balance) and the 5 yuan tier locked until a 7-day streak.
        // Neither can be chosen, so the submit button stays refused.
        until { withdraw.binding.list.adapter?.itemCount == 2 && !withdraw.getViewModel().state.value.loading && withdraw.getViewModel().state.value.page != null }
        withdraw.binding.agreement.isChecked = true
        assertFalse(withdraw.binding.submit.isEnabled)
    }

    /** Runs [block] with the device clock at noon (in the 11:00-13:00 lunch period) plus [minutes]. */
    private fun atLunch(minutes: Int = 0, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        val utcMinute = LocalTime.now(ZoneOffset.UTC).let { it.hour * 60 + it.minute }
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((720 + minutes - utcMinute + 2160) % 1440 - 720) * 60)))
        try {
            block()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The meal page the earn tab's meal task opens, once it shows its two periods with the claim button enabled. */
    private fun openMeal(): EarnMealActivity {
        val earn = openEarn()
        earn.binding!!.earnMealAction.performClick()
        val meal = Robolectric.buildActivity(EarnMealActivity::class.java, await { shadowOf(earn.requireActivity()).nextStartedActivity }).setup().get()
        until { meal.items.size == 2 && (meal.binding.handler as View).isEnabled }
        return meal
    }

    @Test
    fun mealSubsidyOfTheCurrentPeriodIsClaimedWithItsVideo() = atLunch {
        val meal = openMeal()
        val claim = meal.binding.handler as View
        val periods = meal.binding.builder as RecyclerView
        // The page draws its two periods: reward, time and name.
        until { periods.childCount == 2 }
        assertEquals(listOf("100", "11:00-13:00", "午餐"), texts(periods.getChildAt(0)))
        claim.performClick()
        // The period's reward video plays over the page; played to its end and closed, the period is rewarded.
        val content = meal.findViewById<ViewGroup>(android.R.id.content)
        val close = await { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it.contentDescription?.startsWith("ad:") == true }?.findViewWithTag<View>("ad_close") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UMTRewardAd.playMillis))
        close.performClick()
        until { meal.items.first().completed == true && !claim.isEnabled }
    }

    @Test
    fun mealClaimAfterItsPeriodEndedSaysSo() {
        lateinit var meal: EarnMealActivity
        atLunch(30) { meal = openMeal() }
        // Lunch is over; the button the user taps was enabled while it lasted.
        atLunch(75) {
            (meal.binding.handler as View).performClick()
            until { ShadowToast.getTextOfLatestToast() == meal.getString(R.string.earn_meal_period_unavailable) }
        }
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun rulesLinkOpensTheRulesPage() {
        val earn = openEarn()
        val wallet = open(earn, earn.binding!!.earnWallet, EarnDetailsActivity::class.java)
        wallet.binding.rules.performClick()
        val rules = Robolectric.buildActivity(EarnRulesActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // The rules page lists the withdraw amounts of the payout channel and the cash task's lines.
        val page = shadowOf(rules.findViewById<WebView>(R.id.earn_rules_page))
        until { page.lastLoadDataWithBaseURL?.data?.contains("<li>0.30</li>") == true }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("<li>满0.3元即可提现</li>"))
    }
}
