package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The article page's model: loads an article (ReaderLoadCoroutine over the content repository),
 * keeps its collection, recommendations and position in the collection, renders the page html,
 * and sends the page's one-shot events (toasts and tracking) through [events].
 */
class ArticleDetailViewModel : BaseViewModel() {
    @JvmField val uiState = MutableStateFlow(ChapterInfo(isLoading = true))
    @JvmField val events = MutableSharedFlow<ReadEvent>(extraBufferCapacity = 16)
    @JvmField val cacheBuffer = MultiTypeHandler(13)

    @JvmField var currentArticleId = 0L
    @JvmField var lastSource: String? = null
    @JvmField var currentIndex = -1
    @JvmField var currentPage = 1
    @JvmField var pageCount = 0
    @JvmField var collectionSize = 0
    @JvmField val articles = ArrayList<ArticleCollectionItemUiModel>()
    @JvmField val recommendations = ArrayList<ArticleCollectionItemUiModel>()
    @JvmField val collectedItems = ArrayList<ArticleCollectionItemUiModel>()
    @JvmField val loadedIds = HashSet<Long>()
    /** The collection the article stands in, as its detail names it. */
    @JvmField var collectionId: Long? = null
    private var loadJob: Job? = null
    private var moreJob: Job? = null

    /** Loads the article; a later load replaces a running one. */
    fun loadArticle(articleId: Long, forceRefresh: Boolean) {
        uiState.update { it.copy(isLoading = true, subtitle = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch { ReaderLoadCoroutine(this@ArticleDetailViewModel, articleId, forceRefresh).run() }
    }

    /**
     * Near the end of the collection list: loads the collection's next page (one request at a time,
     * none past the last page) and shows the longer list. A failed request leaves the list as it is.
     */
    fun loadMore() {
        val id = collectionId ?: return
        if (moreJob?.isActive == true || currentPage >= pageCount) return
        moreJob = viewModelScope.launch {
            val api = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi
            val params = mapOf("collectionId" to id.toString(), "pageNo" to (currentPage + 1).toString(), "pageSize" to "100")
            val page = runCatching { api.fetchArticleCollectionPage(params) }.getOrNull()?.takeIf { it.code == 0 }?.data
                ?: return@launch
            currentPage += 1
            articles.addAll(page.list.orEmpty().mapNotNull { TimeFormatUtils.buildHistoryItem(it) })
            uiState.update { it.copy(articles = articles.toList()) }
        }
    }

    /** Moves by [step] within the collection; past either end only the matching message is sent. */
    fun switchArticle(step: Int) {
        val target = currentIndex + step
        if (currentIndex < 0 || target < 0) {
            events.tryEmit(ArticleFirstReached)
            return
        }
        if (target >= articles.size) {
            events.tryEmit(ArticleLastReached)
            return
        }
        val from = currentArticleId
        val to = articles[target].id
        currentIndex = target
        loadArticle(to, false)
        events.tryEmit(TrackCollectionSwitch(from, to, if (step < 0) "previous" else "next"))
    }

    /** Shows the loaded article: its html page and where it stands in its collection. */
    fun renderArticle(chapter: ChapterInfo) {
        val last = articles.size - 1
        val position = when {
            currentIndex < 0 || last <= 0 -> 3
            currentIndex == 0 -> 2
            currentIndex == last -> 1
            else -> 0
        }
        uiState.value = chapter.copy(
            isLoading = false,
            subtitle = null,
            collection = chapter.collection?.copy(count = maxOf(collectionSize, articles.size), position = position),
            html = buildHtml(chapter),
        )
    }

    private fun buildHtml(chapter: ChapterInfo): String {
        val topics = chapter.topics.split(',', '，').filter { it.isNotBlank() }
            .joinToString("") { MultiCaseFunction(this, 18).invoke(it) as String }
        val recommended = chapter.recommendations.joinToString("") { MultiCaseFunction(this, 19).invoke(it) as String }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>" +
            "<meta name='viewport' content='width=device-width, initial-scale=1'></head><body>" +
            "<h1>" + escapeHtml(chapter.title) + "</h1>" +
            "<div class='article-meta'>" + escapeHtml(chapter.translator) + " " + escapeHtml(chapter.pubTime) + "</div>" +
            "<div class='article-content'>" + chapter.content + "</div>" +
            (if (topics.isEmpty()) "" else "<div class='topics'>$topics</div>") +
            (if (recommended.isEmpty()) "" else "<div class='recommend'>$recommended</div>") +
            "<script>document.querySelectorAll('.recommend-item').forEach(function(e){e.onclick=function(){" +
            "PageClickHandler.onRecommendItemClick(e.getAttribute('data-id'));};});" +
            "document.querySelectorAll('.article-content img').forEach(function(e){e.onclick=function(){" +
            "PageClickHandler.onImageClick(e.src);};});" +
            "window.addEventListener('load',function(){PageClickHandler.onContentLayoutStable();});</script>" +
            "</body></html>"
    }

    companion object {
        /** The text with &, <, >, " and ' written as html entities; null gives "". */
        @JvmStatic
        fun escapeHtml(text: String?): String {
            if (text == null) return ""
            val out = StringBuilder(text.length)
            for (c in text) {
                when (c) {
                    '&' -> out.append("&amp;")
                    '<' -> out.append("&lt;")
                    '>' -> out.append("&gt;")
                    '"' -> out.append("&quot;")
                    '\'' -> out.append("&#39;")
                    else -> out.append(c)
                }
            }
            return out.toString()
        }
    }
}
