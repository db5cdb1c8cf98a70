package unnamed

import kotlinx.coroutines.CancellationException

class MultiSourceFetcher(
    val repository: AuthRepository?,
    val pending: AuthPendingBindMobileContext?,
    val token: String?,
    val query: String,
) {
    /**
     * With repository and pending null, fetch emits an ErrorResult from the null assertion instead
     * of throwing.
     */
    constructor(query: String) : this(null, null, null, query)

    suspend fun fetch(collector: FlowCollector2) {
        val result = try {
            val data = repository!!.client.authService().wxBindMobile(WechatBindMobileRequest(pending!!.wechatCode, token, query))
            // Runs before mapping, so it has taken effect even if mapData then fails.
            repository.loginWithToken(data)
            // The token data itself is what the bind step emits.
            data.mapData { it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e, null, null)
        }
        collector.emit(result)
    }

    // loadHome (the life home page's four loads: recipes, health tip, oil price preview, order
    // history): called nowhere; QueryLoader/SectionLoader and the life home page exist nowhere; left out
}
