package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One center-token request of the session manager, sent through its network factory. */
class StateProcessor(private val requester: SessionNetworkFactory) {
    suspend fun fetchFromMobileBinding(token: String): ApiResponse<CenterAuthTokenResp> =
        requester.refreshCenterToken(token)

    /** For state-machine callers: the user's selected tenant, the tenant cache's [CacheRepository.getSelectedTenant] over the same requester. */
    fun getItem(userId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is SuspendedCallState && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            ResultUtils.throwOnFailure(continuation.result)
            return continuation.result
        }
        val frame = SuspendedCallState(this, continuation).also { it.key = userId }
        return (suspend { CacheRepository(requester).getSelectedTenant(userId.orEmpty()) }).startCoroutineUninterceptedOrReturn(frame)
    }
}
