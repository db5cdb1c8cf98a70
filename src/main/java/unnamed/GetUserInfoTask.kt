package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The web bridge's getCenterUserInfo answer (MultiCallbackAdapter kind 28): loads the signed-in
 * user [userId] through [bridge] and hands the reply to the page's [callback].
 */
class GetUserInfoTask(
    private val bridge: CenterUserInfoBridge,
    private val callback: WebBridgeCallback,
    private val marker: ReadableMarker,
    private val userId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { callback.dispatchResponse(bridge.fetchUserInfo(marker, userId)) }
            .startCoroutineUninterceptedOrReturn(completion)
}
