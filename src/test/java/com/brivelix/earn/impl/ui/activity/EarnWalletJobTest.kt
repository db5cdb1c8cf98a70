package com.brivelix.earn.impl.ui.activity

import android.os.Looper
import android.webkit.WebView
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.time.Duration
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
import unnamed.EarnRepository
import unnamed.MineSignIn

/**
 * Job 10: the wallet screen the earn page opens shows the signed-in user's coin balance and the
 * coin records the backend keeps (a sign-in's record); the withdraw screen refuses amounts the
 * balance or the sign streak does not cover; its rules link opens the rules page. Job 11: the meal page lists the
 * subsidy periods.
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
    fun walletShowsBalanceAndCoinRecords() {
        runBlocking { EarnRepository().signIn() }
        val app = RuntimeEnvironment.getApplication()
        val wallet = Robolectric.buildActivity(EarnDetailsActivity::class.java, EarnDetailsActivity.createIntent(app, "wallet", null)).setup().get()
        until { wallet.binding.list.adapter?.itemCount == 1 }
        assertEquals(app.getString(R.string.earn_wallet_coins, "50"), wallet.binding.coins.text.toString())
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
    fun mealPageShowsTheSubsidyPeriods() {
        val meal = Robolectric.buildActivity(EarnMealActivity::class.java).setup().get()
        until { meal.items.size == 2 }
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

    private fun until(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
