package com.brivelix.earn.impl.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brivelix.yuehome.wechat.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.lantedex.api.bean.UMTRewardAd
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.lang.reflect.Proxy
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
import unnamed.EarnRepository
import unnamed.AsterManager
import unnamed.CenterSessionManager
import unnamed.MineSignIn
import unnamed.NetworkConfig
import unnamed.PayAuthLauncher
import unnamed.PayAuthService
import unnamed.SessionNetworkProvider
import unnamed.RewardAdClient
import unnamed.WechatHelper
import unnamed.EarnJobWait.await
import unnamed.EarnJobWait.until

/**
 * Job 10: the wallet screen the earn page opens shows the signed-in user's coin balance and the
 * coin records the backend keeps, page by page; the withdraw screen refuses amounts the balance or the sign streak
 * does not cover, and the backend's cashout intercept; a withdraw the user authorizes in WeChat reaches the result page; its
 * rules link opens the rules page. Job 11: the meal page claims the current period's subsidy with its reward video.
 */
@RunWith(RobolectricTestRunner::class)
class EarnWalletJobTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() {
        MineSignIn.signIn("wallet-user")
    }

    @Test
    fun walletShowsBalanceAndCoinRecordsPageByPage() {
        runBlocking { EarnRepository().signIn() }
        watchRewardVideos(20)
        val app = RuntimeEnvironment.getApplication()
        val wallet = Robolectric.buildActivity(EarnDetailsActivity::class.java, EarnDetailsActivity.createIntent(app, "wallet", null)).setup().get()
        // The 21 records come 20 to a page: the first page, then the next one below it.
        until { wallet.binding.list.adapter?.itemCount == 20 && wallet.binding.more.isShown && wallet.binding.more.isEnabled }
        assertEquals(app.getString(R.string.earn_wallet_coins, "2050"), wallet.binding.coins.text.toString())
        wallet.binding.more.performClick()
        until { wallet.binding.list.adapter?.itemCount == 21 && !wallet.binding.more.isShown }
    }

    @Test
    fun interceptedWithdrawOnlyShowsTheBackendsNotice() {
        watchRewardVideos(30)
        // The backend turns the cashout intercept on (the stand-in's data serves it off).
        backend.server().interceptCashout("提现维护中")
        val app = RuntimeEnvironment.getApplication()
        val withdraw = Robolectric.buildActivity(EarnWithdrawActivity::class.java, EarnDetailsActivity.createIntent(app, "withdraw", null)).setup().get()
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

    /** The user's coins of reward videos played to their end (100 coins each). */
    private fun watchRewardVideos(count: Int) = runBlocking {
        val client = RewardAdClient()
        repeat(count) { client.api.claimClientReward(mapOf("adId" to client.requestRewardSession("earn_rewarded", "p", null, null)!!)) }
    }

    @Test
    fun withdrawAuthorizedInWechatReachesTheResultPage() {
        // The user's coins of 30 reward videos (3000 coins, 0.30 yuan).
        watchRewardVideos(30)
        // The WeChat app: installed, and its mini program answers the authorization of the launch it gets.
        WechatHelper.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            when (method.name) {
                "isWXAppInstalled" -> true
                "getWXAppSupportAPI" -> 0x25010000
                "sendReq" -> {
                    val launch = args[0] as WXLaunchMiniProgram.Req
                    Handler(Looper.getMainLooper()).post {
                        Robolectric.buildActivity(WXEntryActivity::class.java).create().get().onResp(WXLaunchMiniProgram.Resp().apply {
                            transaction = launch.transaction
                            extMsg = """{"openId":"wx-open-1","verified":true}"""
                        })
                    }
                    true
                }
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as IWXAPI
        WechatHelper.registered = true
        // The center session's network, as the network init stage sets it up (the pay authorization sends its token),
        // and the launcher's app-from, which no code in the tree sets: the app-from the program sends with its requests.
        val config = NetworkConfig(backend.server().baseUrl())
        CenterSessionManager.networkFactory = SessionNetworkProvider(config, config)
        (AsterManager.instance.getCapability(PayAuthService::class.java) as PayAuthLauncher).appFrom = "qilin"
        try {
            val app = RuntimeEnvironment.getApplication()
            val wallet = Robolectric.buildActivity(EarnDetailsActivity::class.java, EarnDetailsActivity.createIntent(app, "wallet", null)).setup().get()
            wallet.binding.walletSubmit.performClick()
            val withdraw = Robolectric.buildActivity(EarnWithdrawActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
            until { withdraw.selectedAmount == 30L && withdraw.binding.submit.isEnabled }
            withdraw.binding.agreement.isChecked = true
            // The first withdraw asks for the withdraw terms; the next one goes through WeChat's authorization.
            withdraw.binding.submit.performClick()
            (await { withdraw.dialog }.getBinding().confirmButton as View).performClick()
            until { withdraw.pendingJob?.isActive == false }
            withdraw.binding.submit.performClick()
            // The withdraw screen opens the result page of the order it created (the WeChat entry starts its own page too).
            val result = await { shadowOf(withdraw).nextStartedActivity?.takeIf { it.component?.className == EarnResultActivity::class.java.name } }
            // The result page loads the order; one still in review offers to speed it up.
            Robolectric.buildActivity(EarnResultActivity::class.java, result).setup()
            until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.earn_ref_btn_watch_video) != null } }
        } finally {
            WechatHelper.api = null
            WechatHelper.registered = false
        }
    }

    @Test
    fun withdrawWithoutAnAffordableAmountIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val withdraw = Robolectric.buildActivity(EarnWithdrawActivity::class.java, EarnDetailsActivity.createIntent(app, "withdraw", null)).setup().get()
        // Options: the minimum 0.3 yuan (more than the empty balance) and the 5 yuan tier locked until a 7-day streak.
        // Neither can be chosen, so the submit button stays refused.
        until { withdraw.binding.list.adapter?.itemCount == 2 && !withdraw.getViewModel().state.value.loading && withdraw.getViewModel().state.value.page != null }
        withdraw.binding.agreement.isChecked = true
        assertFalse(withdraw.binding.submit.isEnabled)
    }

    @Test
    fun mealSubsidyOfTheCurrentPeriodIsClaimedWithItsVideo() {
        // The device clock at lunch (the 11:00-13:00 period).
        val zone = TimeZone.getDefault()
        val utcMinute = LocalTime.now(ZoneOffset.UTC).let { it.hour * 60 + it.minute }
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(((720 - utcMinute + 2160) % 1440 - 720) * 60)))
        try {
            val meal = Robolectric.buildActivity(EarnMealActivity::class.java).setup().get()
            val claim = meal.binding.handler as View
            until { meal.items.size == 2 && claim.isEnabled }
            claim.performClick()
            // The period's reward video plays over the page; played to its end and closed, the period is rewarded.
            val content = meal.findViewById<ViewGroup>(android.R.id.content)
            val close = await { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it.contentDescription?.startsWith("ad:") == true }?.findViewWithTag<View>("ad_close") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UMTRewardAd.playMillis))
            close.performClick()
            until { meal.items.first().completed == true && !claim.isEnabled }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun rulesLinkOpensTheRulesPage() {
        val app = RuntimeEnvironment.getApplication()
        val wallet = Robolectric.buildActivity(EarnDetailsActivity::class.java, EarnDetailsActivity.createIntent(app, "wallet", null)).setup().get()
        wallet.binding.rules.performClick()
        val rules = Robolectric.buildActivity(EarnRulesActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // The rules page lists the withdraw amounts of the payout channel and the cash task's lines.
        val page = shadowOf(rules.findViewById<WebView>(R.id.earn_rules_page))
        until { page.lastLoadDataWithBaseURL?.data?.contains("<li>0.30</li>") == true }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("<li>满0.3元即可提现</li>"))
    }
}
