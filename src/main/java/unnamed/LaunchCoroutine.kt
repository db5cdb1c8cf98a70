package unnamed

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import com.brivelix.earn.impl.ui.activity.EarnResultActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Blocks launched by the pages: kind 19 the course page's progress loop, kind 24 the withdraw
 * result page's job for the order of its intent. While kind 24 waits on the speed-up dialog it
 * stands as that dialog's continuation.
 */
class LaunchCoroutine(
    val kind: Int,
    val target: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit, Continuation<Any?> {
    private var caller: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = caller!!.context

    override fun resumeWith(result: Result<Any?>) {
        caller!!.resumeWith(result)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            19 -> {
                val activity = target as CourseDetailActivity
                while (scope.isActive) {
                    delay(1000)
                    // The bar is left to the user while dragging.
                    val player = activity.playerController
                    if (!activity.userSeeking && player != null) {
                        activity.getViewModel().seekTo(player.getCurrentPosition())
                    }
                }
            }

            24 -> {
                val activity = target as EarnResultActivity
                val orderNo = activity.intent.getStringExtra("order") ?: return
                val manager = activity.sessionHolder.value as CashoutManager
                val order = manager.fetchOrderResult(orderNo, activity.sessionKey) ?: return
                // An order still in review offers the speed-up dialog; a finished one does not.
                if (order.getStatus() == "SUCCESS" || order.getStatus() == "FAIL") {
                    return
                }
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    caller = cont
                    EarnResultActivity.showSpeedUpDialog(activity, null, this)
                }
            }

            else -> throw IllegalStateException("LaunchCoroutine kind $kind")
        }
    }
}
