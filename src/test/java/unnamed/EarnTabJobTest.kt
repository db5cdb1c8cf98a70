package unnamed

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivelix.yuehome.MainActivity
import com.brivelix.yuehome.ad.tobid.TobidAdSlotRepository
import com.lantedex.api.bean.UMTRewardAd
import com.wh.yuyabo.BackendRule
import com.wh.yuyabo.BuildConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.wh.yuyabo.R
import kotlinx.coroutines.runBlocking
import unnamed.EarnJobWait.await
import unnamed.EarnJobWait.until

/**
 * Job 9: the main screen fetches the earn config and shows the earn tab it enables; the tab's page
 * loads the wallet, the sign calendar, the chest and the tasks, and its sign button signs the
 * logged-in user in (the coins land in the wallet, the button goes).
 */
@RunWith(RobolectricTestRunner::class)
class EarnTabJobTest {
    // On the configured API port: the ad slot API is built once per process, at its first use.
    @get:Rule
    val backend = BackendRule(Uri.parse(BuildConfig.API_BASE_URL).port)
    private lateinit var activity: MainActivity

    @Test
    fun earnTabFromTheStartSignsIn() {
        val page = openEarnPage()
        assertEquals("0", page.earnCoinValue.text.toString())
        assertEquals(7, page.earnDaysScroll.adapter!!.itemCount)
        assertTrue(page.earnChest.isShown && page.earnVideoRow.isShown && page.earnMealRow.isShown)
        page.earnSignButton.performClick()
        // The sign-in's dialog (the live popup may show on the signed-in start too), closed by its close button.
        val close = await { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { if (it.isShowing) it.findViewById<View>(R.id.earn_ref_btnClose) else null } }
        until { close.isShown && close.height > 0 }
        close.performClick()
        until { page.earnCoinValue.text.toString() == "50" }
        assertTrue(page.earnSignButtonContainer.visibility != View.VISIBLE)
    }

    @Test
    fun videoTaskPlaysTheRewardVideoAndAddsItsCoins() {
        val page = openEarnPage()
        page.earnVideoAction.performClick()
        // The withdraw terms come first: agreeing confirms them, then the reward video plays.
        val agree = RuntimeEnvironment.getApplication().getString(R.string.earn_agree)
        await { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { if (it.isShowing) findByText(it.window!!.decorView, agree) else null } }
            .performClick()
        // The reward video plays over the activity's content (the mine tab's banner ad has a close button too).
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val close = await { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it.contentDescription?.startsWith("ad:") == true }?.findViewWithTag<View>("ad_close") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UMTRewardAd.playMillis))
        close.performClick()
        until { page.earnCoinValue.text.toString() == "100" }
        // The reward came through the waterfall's reward adapter.
        assertTrue(ShadowLog.getLogsForTag("UMNCustomToBidRewardAdapter").any { it.msg == "onRewardVerify: " })
        // The task's count and limit are the slot's: the video played counts, and the slot allows as many as the task says.
        val slot = runBlocking { TobidAdSlotRepository.getRewardConfig("earn_rewarded", false, null)!!.loadControl }
        until { page.earnVideoDescription.text.toString() == activity.getString(R.string.earn_joy_task_progress, slot.currentCount, slot.dailyLimit) }
    }

    @Test
    fun treasureChestClaimReachesTheBackendOnce() {
        val page = openEarnPage()
        val base = claimTreasureBase(page)
        until { page.earnCoinValue.text.toString() == "20" }
        val dialog = base.rootView
        until { dialog.findViewById<TextView>(R.id.earn_treasure_claimed_count).text.toString() == "20" }
        // The base button no longer says it is claiming.
        assertEquals(dialog.context.getString(R.string.earn_finished), dialog.findViewById<TextView>(R.id.earn_treasure_base_claim).text.toString())
        // The claimed chest is not claimed again.
        base.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("20", page.earnCoinValue.text.toString())
    }

    @Test
    fun treasureWatchMorePlaysTheRewardVideo() {
        val page = openEarnPage()
        val base = claimTreasureBase(page)
        // After the base reward, the offer to watch a video for more plays the reward video.
        val watchMore = base.rootView.findViewById<View>(R.id.earn_treasure_watch_more)
        until { watchMore.isShown && watchMore.isEnabled }
        watchMore.performClick()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        await { (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it.contentDescription?.startsWith("ad:") == true } }
    }

    /** The chest opens, then reveals its choices; the base reward is claimed from the backend. Returns its button. */
    private fun claimTreasureBase(page: EarnFragmentBinding): View {
        page.earnChest.performClick()
        val base = await { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { if (it.isShowing) it.findViewById<View>(R.id.earn_treasure_base_button) else null } }
        until { base.isShown && base.scaleX == 1f }
        base.performClick()
        return base
    }

    /** A logged-in user opens the earn tab the config shows on the main screen. */
    private fun openEarnPage(): EarnFragmentBinding {
        MineSignIn.signIn("earn-user")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return EarnJobWait.openEarnTab(activity).binding!!
    }

    private fun findByText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
