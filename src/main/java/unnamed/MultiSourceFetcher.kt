package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MultiSourceFetcher(
    val repository: AuthRepository?,
    val pending: AuthPendingBindMobileContext?,
    val token: String?,
    val query: String,
) {
    /**
     * With repository and pending null, fetch emits a LoadFailure from the null assertion instead
     * of throwing.
     */
    constructor(query: String) : this(null, null, null, query)

    suspend fun fetch(collector: FlowCollector2) {
        val result = try {
            val data = repository!!.client.authService().wxBindMobile(WechatBindMobileRequest(pending!!.wechatCode, token, query))
            // Runs before mapping, so it has taken effect even if mapData then fails.
            repository.loginWithToken(data)
            data.mapData(DefaultMapper)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadFailure(e, null, null)
        }
        collector.emit(result)
    }

    // Starts all four loads in the caller's scope before awaiting any of them.
    suspend fun loadHome(scope: CoroutineScope): LifeHomeContent {
        val rec = scope.async { QueryLoader(3, query).run() }
        val tip = scope.async { SectionLoader(2, 4).run() }
        val oil = scope.async { SectionLoader(2, 3).run() }
        val anyOrder = scope.async { SectionLoader(2, 2).run() }
        return LifeHomeContent(
            recommendedRecipes = rec.await(),
            healthTip = tip.await(),
            oilPricePreview = oil.await(),
            hasAnyOrder = anyOrder.await(),
        )
    }
}
