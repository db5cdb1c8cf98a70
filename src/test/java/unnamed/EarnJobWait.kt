package unnamed

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What the earn job tests share: waiting on the main looper for a value or a condition. */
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
}
