/*
 * Drives a search screen through one state flow and one event channel. On creation it loads
 * recommended keywords into the state. Each valid search resets the page, takes a new search id
 * and cancels any running search or load-more job before it starts a page loader. fetchPage turns
 * one server page into feed items and paging info, and updateItems writes the shown result list
 * into the state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    private val repository = MultiTypeHandler(23)
    /**
     * The state starts with empty text and lists, all flags false and a null last field; readers
     * see it only through uiStateCollector.
     */
    @JvmField internal val uiState = MutableStateFlow(
        LifeSearchUiState("", emptyList(), emptyList(), emptyList(), false, false, false, false, null)
    )
    /**
     * The buffered channel lets sends return at once until the buffer fills, and receiveAsFlow
     * hands each event to exactly one collector.
     */
    internal val events = Channel<LifeSearchEffect>(Channel.BUFFERED)

    @JvmField var query = ""
    @JvmField var page = 1
    @JvmField var searchId = 0
    private var endReached = false
    @JvmField var searchJob: Job? = null
    @JvmField var loadMoreJob: Job? = null

    val uiStateCollector: StateFlow<LifeSearchUiState> = uiState.asStateFlow()

    val eventFlow = events.receiveAsFlow()

    init {
        // The recommended words are the life page's search keywords, deduplicated; a failed load
        // shows none.
        viewModelScope.launch {
            val api = ApiServiceFactory.getService(PromotionSearchApi::class) as PromotionSearchApi
            val keywords = runCatching { api.searchKeywords().data }.getOrNull() ?: return@launch
            uiState.update { it.copy(recommendKeywords = WebHelper.toDistinctItems(keywords)) }
        }
    }

    fun search(keyword: String) {
        val trimmed = keyword.trim()
        // Input that is blank after trimming only sends a toast event; query, page, search id and
        // running jobs stay as they were.
        if (trimmed.isBlank()) {
            viewModelScope.launch {
                events.send(ShowToastEffect("请输入您想要搜索的内容"))
            }
            return
        }
        query = trimmed
        page = 1
        // The pre-increment gives the first search id 1 and each later search a new id, which goes
        // to the loader with the trimmed keyword.
        val id = ++searchId
        // Both jobs are cancelled first so that no work for the previous query keeps running
        // alongside the new search.
        searchJob?.cancel()
        loadMoreJob?.cancel()
        searchJob = viewModelScope.launch {
            LifeSearchPageLoader(this@SearchViewModel, trimmed, id, null, 1).run()
        }
    }

    internal suspend fun fetchPage(
        keyword: String,
        reset: Boolean,
        searchId: Int
    ): SearchPage {
        // reset forces page 1; this method never writes the page field and only reports the next
        // page in its result.
        val currentPage = if (reset) 1 else page
        // The account id is only sent when the account service is available
        val accountId = runCatching {
            if (AsterManager.instance.getCapability(AccountService::class.java) != null) {
                CenterSessionManager.getCurrentUid()?.toString()
            } else {
                null
            }
        }.getOrNull() ?: ""
        // A missing uid or any exception above leaves accountId empty; every request asks for 20
        // items.
        val resp = repository.execute(
            keyword = keyword,
            page = currentPage,
            pageSize = 20,
            accountId = accountId,
        )
        val list = resp.list.orEmpty()
            .mapNotNull { item ->
                // Server content type to local feed type; unknown types are skipped
                val type = when (item.contentType) {
                    // Content types 4 and 6 become local types 3 and 4; types such as 3 or 5 drop
                    // the item.
                    1 -> 1
                    2 -> 2
                    4 -> 3
                    6 -> 4
                    else -> return@mapNotNull null
                }
                // The id comes from contentIdV2, then from contentId trimmed and parsed (" 42 "
                // gives 42), then from collectionId for collections only; with none of these the
                // item is dropped.
                val id = item.contentIdV2
                    ?: item.contentId?.trim()?.toLongOrNull()
                    ?: item.collectionId?.takeIf { type == 4 }
                    ?: return@mapNotNull null
                val lessonCount = item.contentVideoCount ?: 0L
                val title = firstNonBlank(item.contentName) ?: "健康生活精选内容"
                val cover = firstNonBlank(item.contentPicUrl, item.contentPicUrlHeader)
                val label = when (type) {
                    1 -> firstNonBlank(item.categoryName) ?: "精品文章"
                    // For a course with 12 videos the label is "课堂-12课时"; with no videos it falls
                    // back to the category name.
                    2 -> if (lessonCount > 0L) {
                        "课堂-" + lessonCount + "课时"
                    } else {
                        firstNonBlank(item.categoryName) ?: "限免课堂"
                    }
                    3 -> firstNonBlank(item.categoryName) ?: "热门视频"
                    4 -> "合集"
                    else -> ""
                }
                val views = item.contentPlays ?: 0L
                // 9999 plays give "9999次观看", 12345 give "1.23万次观看", and 20000 give "2.00万" trimmed
                // to "2万次观看".
                val viewText = when {
                    views <= 0L -> "0次观看"
                    views < 10000L -> "${views}次观看"
                    else -> "%.2f万次观看".format(views / 10000.0).replace(".00", "")
                }
                LifeFeedItem(
                    "$type-$id",
                    id,
                    title,
                    cover,
                    item.coverWidth,
                    item.coverHeight,
                    type,
                    label,
                    viewText
                )
            }
        // size counts the raw server list, dropped items included, so paging follows the server
        // page and not the filtered list.
        val size = resp.list.orEmpty().size
        val total = resp.total ?: 0
        // More pages exist while a full page came back or the total is not yet reached
        val hasMore = size >= 20 || (total > 0 && (currentPage - 1) * 20 + size < total)
        // An empty page keeps the same page number, so the next request asks for that page again.
        val nextPage = if (size > 0) currentPage + 1 else currentPage
        return SearchPage(ArrayList(list), nextPage, hasMore)
    }

    /** The first value that is neither null nor blank. */
    private fun firstNonBlank(vararg values: String?): String? = values.firstOrNull { !it.isNullOrBlank() }

    /**
     * Reversing before distinct keeps the last copy of each equal item; [a, b, a, c] becomes [c,
     * a, b], and at most 10 items are kept.
     */
    fun updateItems(items: List<LifeFeedItem>) {
        uiState.update {
            it.copy(resultItems = items.reversed().distinct().take(10))
        }
    }
}
