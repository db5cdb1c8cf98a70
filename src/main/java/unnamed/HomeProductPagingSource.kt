/*
 * Pages home products for one category and tab. Each load logs the request, gets the total count,
 * fetches the page and maps its items into feed entries. The total is stored in cachedTotal under
 * a Mutex, so concurrent loads call the fetcher only once. Pages start at 1 and only move forward,
 * because prevKey is always null. Any failure other than cancellation becomes LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeProductPagingSource(
    private val category: String,
    private val tabId: Long,
    private val loader: RemoteApi,
    private val fetcher: suspend () -> Int
) : PagingSource<Int, Any>() {
    // 总数缓存与互斥锁
    private var cachedTotal: Int? = null
    private val mutex = Mutex()


    private suspend fun loadTotalCount(): Int {
        // 同步预检查：无锁快速路径，命中时无挂起开销
        cachedTotal?.let { return it }

        return mutex.withLock {
            // 持有锁后再次检查，防止在抢锁期间已被另一个协程填充
            cachedTotal?.let { return@withLock it }

            // 在锁内执行加载
            val total = fetcher()
            cachedTotal = total
            total
        }
    }


    /**
     * Both prevKey + 1 and nextKey - 1 give the nearest page's own number. Because prevKey is
     * always null, a page with nextKey 4 refreshes at page 3. The last page has both keys null, so
     * the result is null and the reload starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key means the first load, which starts at page 1.
            val pageNo = params.key ?: 1
            val pageSize = params.loadSize
            val level = LogLevel.INFO
            val sinks = Quill.sinksFor(level, "HomeProductPaging")
            // The log message is built only when some sink accepts INFO for this tag.
            if (sinks.isNotEmpty()) {
                // 消息构建失败时只记录失败，不再输出原消息
                val message = try {
                    "Load product page. source=${System.identityHashCode(this)} "
                        .plus("tabId=$tabId type=${params.javaClass.simpleName} pageNo=$pageNo pageSize=$pageSize")
                } catch (t: Throwable) {
                    Quill.dispatch(sinks, level, "HomeProductPaging", t, "Quill message supplier failed.")
                    null
                }
                if (message != null) {
                    Quill.dispatch(sinks, level, "HomeProductPaging", null, message)
                }
            }
            // 优先拉总数，失败时就快速返回错误
            val currentTotal = loadTotalCount()
            // 拉取目标分页数据
            val response = loader.fetchHomeProducts(pageNo, pageSize, currentTotal)
            // A non-zero code throws IllegalStateException, and the generic catch below turns it
            // into an error page.
            check(response.code == 0) { "Home product response code=${response.code}." }
            val pageData = response.data
            val daoProducts = pageData
                ?.list
                .orEmpty()
            // The fourth argument is the index of the page's first item. For example, page 3 with
            // size 20 passes 40.
            val products = FeedMapper.INSTANCE.buildProducts(
                category,
                tabId,
                daoProducts,
                (pageNo - 1) * pageSize,
                System.currentTimeMillis()
            )
            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (
                    pageData != null &&
                    pageData.total != null &&
                    pageSize * pageNo >= pageData.total
                ) {
                    null
                } else if (pageData == null || pageData.total == null){
                    if (
                        daoProducts.isEmpty()
                    ) {
                        null
                    } else {
                        pageNo + 1
                    }
                } else {
                    pageNo + 1
                }
            )

        } catch (e: CancellationException) {
            // 绝对不能拦截 CancellationException，直接往上抛
            throw e
        } catch (e: Throwable) {
            // This includes a failed total fetch, which the Paging library reports as a load
            // error.
            LoadResult.Error(e)
        }
    }
}
