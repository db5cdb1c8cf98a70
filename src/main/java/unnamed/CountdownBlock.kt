package unnamed

import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * The seckill countdown of one product row (kind 3): shows the time left until endTime (epoch ms)
 * as HH:mm:ss, once a second, and stops at zero.
 */
class CountdownBlock(
    private val endTime: Long,
    private val holder: ProductViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val view = holder.binding.countdown as TextView
        while (true) {
            val left = (endTime - System.currentTimeMillis()).coerceAtLeast(0L) / 1000L
            view.text = String.format(Locale.US, "%02d:%02d:%02d", left / 3600L, left / 60L % 60L, left % 60L)
            if (left == 0L) return
            delay(1000L)
        }
    }
}
