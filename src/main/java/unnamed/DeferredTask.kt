package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * The async body that waits for an answer from WeChat, chosen by kind: 10 waits for the
 * mini-program launch response whose transaction is the request's.
 */
class DeferredTask(
    private val context: BridgeHandlerContext?,
    private val request: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run(): Any? = when (kind) {
        10 -> {
            val transaction = (request as MiniProgramRequest).transaction
            WechatHelper.miniProgramResponses.first { (it as LaunchInfo).token == transaction }
        }
        else -> error("DeferredTask kind $kind")
    }
}
