package unnamed

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.brivelix.web.ui.activity.BrivelixWebActivity
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.R
import com.wh.yuyabo.BackendRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 29 of the shell: for a signed-in user with a tenant, the main screen's popup host shows the
 * live popup of the live banner the backend offers on its cold start, and entering it opens the
 * live room's web page and closes the popup.
 */
@RunWith(RobolectricTestRunner::class)
class LivePopupTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun stop() {
        PopupCoordinator.clearSession()
    }

    @Test
    fun coldStartShowsTheLivePopupThatOpensTheRoom() {
        MineSignIn.logIn(backend, "live-user")
        idle(30)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var popup: DialogFragment? = null
        for (i in 0 until 100) {
            popup = main.supportFragmentManager.findFragmentByTag("LivePopupDialog") as DialogFragment?
                ?: main.supportFragmentManager.fragments.filterIsInstance<LivePopupDialog>().firstOrNull()
            if (popup?.dialog?.isShowing == true) break
            idle(1)
        }
        assertNotNull(popup)
        assertTrue(popup!!.dialog!!.isShowing)

        popup.dialog!!.findViewById<View>(R.id.popup_live_enter_button).performClick()
        idle(10)
        val room = shadowOf(main).nextStartedActivity
        assertEquals(BrivelixWebActivity::class.java.name, room.component?.className)
        assertTrue(room.extras.toString().contains("activityId=501"))
        assertTrue(popup.dialog == null || !popup.dialog!!.isShowing)
    }

    private fun idle(times: Int) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
