package unnamed

import android.os.Looper
import android.view.View
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.wh.yuyabo.R
import kotlinx.coroutines.runBlocking

/**
 * Job 9: the main screen fetches the earn config and shows the earn tab it enables; the tab's page
 * loads the wallet, the sign calendar, the chest and the tasks, and its sign button signs the
 * logged-in user in (the coins land in the wallet, the button goes).
 */
@RunWith(RobolectricTestRunner::class)
class EarnTabJobTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun earnTabFromTheStartSignsIn() {
        val page = openEarnPage()
        assertEquals("0", page.earnCoinValue.text.toString())
        assertEquals(7, page.earnDaysScroll.adapter!!.itemCount)
        assertTrue(page.earnChest.isShown && page.earnVideoRow.isShown && page.earnMealRow.isShown)
        page.earnSignButton.performClick()
        // The sign-in's dialog (the live popup may show on the signed-in start too).
        await { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { if (it.isShowing) it.findViewById<View>(R.id.earn_ref_btnClose) else null } }
            .performClick()
        until { page.earnCoinValue.text.toString() == "50" }
        assertTrue(page.earnSignButtonContainer.visibility != View.VISIBLE)
    }

    /** A logged-in user opens the earn tab the config shows on the main screen. */
    private fun openEarnPage(): EarnFragmentBinding {
        MineSignIn.signIn("earn-user")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { main.binding.mainTabEarn.visibility == View.VISIBLE }
        main.binding.mainTabEarn.performClick()
        return await { main.supportFragmentManager.fragments.filterIsInstance<EarnFragment>().firstOrNull()?.binding?.takeIf { it.earnSignButton.isEnabled } }
    }

    private fun <T : Any> await(value: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun until(condition: () -> Boolean) {
        await { condition().takeIf { it } }
    }
}
