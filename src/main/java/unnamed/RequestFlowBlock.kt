package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bind-mobile page's request flow body: binds the WeChat account to the mobile number
 * (MultiSourceFetcher, which also signs in with the answered token) and emits the answered
 * CenterAuthTokenResp; a failed bind is thrown, so it reaches the flow's failure handler only.
 */
class RequestFlowBlock(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val repository: AuthRepository,
    private val pending: AuthPendingBindMobileContext?,
    private val token: String,
    private val query: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        MultiSourceFetcher(repository, pending, token, query).fetch(FlowCollector { result ->
            if (result is PageEventPair) {
                collector.emit(result.first)
            } else {
                throw (result as ErrorResult).exception
            }
        })
    }
}
