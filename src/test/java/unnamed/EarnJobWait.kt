package unnamed

import android.os.Looper
import android.view.View
import com.brivelix.yuehome.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the earn job tests share: waiting on the main looper for a value or a condition, and the earn tab a user opens. */
object EarnJobWait {
    fun <T : Any> await(value: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun until(condition: () -> Boolean) {
        await { condition().takeIf { it } }
    }

    /** A signed-in user taps the earn tab the config shows on the main screen: its page, once loaded. */
    fun openEarnTab(main: MainActivity): EarnFragment {
        until { main.binding.mainTabEarn.visibility == View.VISIBLE }
        main.binding.mainTabEarn.performClick()
        return await { main.supportFragmentManager.fragments.filterIsInstance<EarnFragment>().firstOrNull()?.takeIf { it.binding?.earnSignButton?.isEnabled == true } }
    }
}
