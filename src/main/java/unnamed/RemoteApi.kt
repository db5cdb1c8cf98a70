package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * A record kept by the main page: [kind] 23 is the cold-start record (the user it started for and
 * when, on the elapsed-realtime clock).
 */
class RemoteApi(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var userId: String? = null
    @JvmField var time: Long = 0L

    /** The shop API of the home product pages, looked up on first use (as ServiceFactory kind 23). */
    val shopApi: ShopApi by lazy { ApiServiceFactory.getService(ShopApi::class) as ShopApi }

    /** The home page's own API (live strip, feed tabs), looked up on first use (as ServiceFactory kind 11). */
    val appApi: AppRemoteApi by lazy { ApiServiceFactory.getService(AppRemoteApi::class) as AppRemoteApi }

    /** The live strip of the home page (HomeRepository.fetchHomeLivePage). */
    suspend fun getHomeLivePage(request: HomeLivePageRequest): ApiResponse3<PageResult<HomeLivePageContentResp>> =
        appApi.getHomeLivePage(request)

    /** One page of a home feed tab (HomeFeedMediator.loadFeedPage). */
    suspend fun getFeedEntryContents(params: Map<String, String>): ApiResponse3<PagerResp<HomeFeedContentResp>> =
        appApi.getFeedEntryContents(params)

    /** One page of the home product list (HomeProductPagingSource), with the total the source read first. */
    suspend fun fetchHomeProducts(pageNo: Int, pageSize: Int, total: Int): ApiResponse3<PagerResp<ProductSpu>> {
        val params = mapOf("pageNo" to pageNo.toString(), "pageSize" to pageSize.toString(), "total" to total.toString())
        return retryHomeApi("pageProducts") { shopApi.pageProducts(params) }
    }

    /**
     * As the home API (HomeRepository, HomeFeedMediator): runs [block] under [methodName] with the
     * content API's rule (ContentDetailFetcher.fetchWithRetry): at most 3 attempts, only
     * IOException and HTTP 429, 502, 503 or 504 retried, after 300 ms and then 600 ms.
     */
    suspend fun <T> retryHomeApi(methodName: String, block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                val retryable = ex is IOException || (ex is HttpException && ex.code in setOf(429, 502, 503, 504))
                if (!retryable || attempt >= 2) {
                    throw ex
                }
                Quill.w("HomeRemote") { "Home api retry: name=$methodName, attempt=${attempt + 1}" }
                attempt += 1
                delay(attempt * 300L)
            }
        }
    }
}
