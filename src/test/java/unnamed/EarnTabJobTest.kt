package unnamed

import android.os.Looper
import android.view.View
import com.brivelix.yuehome.MainActivity
import com.wh.yuyabo.stub.backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 9: the main screen fetches the earn config, shows the earn tab it enables, and the tab's page
 * loads the wallet, the sign calendar, the chest and the tasks from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class EarnTabJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer.start(0)
        ApiServiceFactory.install(NetworkConfig(backend.baseUrl()))
    }

    @After
    fun stop() {
        ApiServiceFactory.factory.set(null)
        backend.stop()
    }

    @Test
    fun earnTabOpensWithItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { main.binding.mainTabEarn.visibility == View.VISIBLE }
        main.binding.mainTabEarn.performClick()
        val fragment = await { main.supportFragmentManager.fragments.filterIsInstance<EarnFragment>().firstOrNull()?.binding?.takeIf { it.earnSignCard.isShown } }
        assertEquals(7, fragment.earnDaysScroll.adapter!!.itemCount)
        assertTrue(fragment.earnChest.isShown)
        assertTrue(fragment.earnVideoRow.isShown)
        assertTrue(fragment.earnMealRow.isShown)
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
