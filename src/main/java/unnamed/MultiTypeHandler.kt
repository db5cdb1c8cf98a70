package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

/**
 * One holder serving several callers; kind tells which one built it, and target is the object it
 * was built around (a card view for kind 19, the camera controller for kind 9, a model cache for
 * the URL loader). Kind 13 is the content repository of the video and course pages: its suspend
 * members call the promotion API and hand back a Result, failures included. Kind 25 books and
 * cancels a live show for the web page's live bridge. Kind 23 is the life search's repository.
 */
class MultiTypeHandler(@JvmField val target: Any?, @JvmField val kind: Int) {

    constructor(kind: Int) : this(null, kind)

    private val promotionApi: QilinPromotionApi
        get() = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi

    /** Kind 13: one video's detail, or a failure when it is missing or has no playable URL. */
    suspend fun loadVideoDetail(videoId: Long): Result<VideoItemUiModel> = request {
        TimeFormatUtils.buildVideoDetail(unwrapNonNull(promotionApi.getVideo(videoId)))
            ?: throw ApiException(null)
    }

    /** Kind 13: the playable videos of a collection; an empty collection is a failure. */
    suspend fun loadCollectionItems(collectionId: Long): Result<List<VideoItemUiModel>> = request {
        val params = mapOf("collectionId" to collectionId.toString(), "pageNo" to "1", "pageSize" to "100")
        val page = unwrapNonNull(promotionApi.fetchVideoCollectionPage(params))
        val videos = page.list.orEmpty().mapNotNull { TimeFormatUtils.buildVideoDetail(it as VideoDetailResp) }
        videos.ifEmpty { throw ApiException(null) }
    }

    /** Kind 13: counts one play of the video. */
    suspend fun reportPlay(videoId: Long): Result<Any?> = request {
        unwrap(promotionApi.addVideoBrowseCount(videoId))
    }

    /** Kind 13: saves the position reached in the video, sent in seconds (a negative one as 0). */
    suspend fun reportProgress(video: VideoItemUiModel, positionMs: Long, collectionId: Long?): Result<Any?> =
        syncVideoProgress(video.videoId, positionMs.coerceAtLeast(0L) / 1000L, collectionId)

    /** Kind 13: saves a video's progress (seconds) under its collection, if any. */
    suspend fun syncVideoProgress(videoId: Long, progress: Long, collectionId: Long?): Result<Any?> = request {
        unwrap(promotionApi.updateVideoProgress(VideoProgressReq(videoId, progress, collectionId)))
    }

    /** Kind 13: saves the position reached in a course's lesson, sent in seconds (a negative one as 0). */
    suspend fun syncCourseProgress(courseId: Long, positionMs: Long): Result<Any?> = request {
        unwrap(promotionApi.updateCourseProgress(CourseProgressRequest(courseId, positionMs.coerceAtLeast(0L) / 1000L)))
    }

    /** Kind 13: counts one view of the course. */
    suspend fun syncCourseViewCount(courseId: Long): Result<Any?> = request {
        unwrap(promotionApi.countCourse(courseId))
    }

    /** Kind 13: counts one read of the article. */
    suspend fun syncArticleBrowseCount(articleId: Long): Result<Any?> = request {
        unwrap(promotionApi.addArticleBrowseCount(articleId))
    }

    /** Kind 13: one course's detail. */
    suspend fun loadCourseDetail(courseId: Long): Result<CourseDetailResp> = request {
        unwrapNonNull(promotionApi.getCourse(courseId))
    }

    /** Kind 13: one article's detail. */
    suspend fun fetchArticle(articleId: Long): ApiResponse3<ArticleDetailResp> = promotionApi.getArticle(articleId)

    /** Kind 13: the articles recommended with an article. */
    suspend fun fetchExtra(articleId: Long): ApiResponse3<PageResult<ArticleDetailResp>> =
        promotionApi.fetchArticleRecommendPage(mapOf("articleId" to articleId.toString(), "pageNo" to "1", "pageSize" to "10"))

    /** Kind 13: the articles of the collection an article stands in. */
    suspend fun fetchComments(articleId: Long): ApiResponse3<PageResult<ArticleDetailResp>> =
        promotionApi.fetchArticleCollectionPage(mapOf("articleId" to articleId.toString(), "pageNo" to "1", "pageSize" to "10"))

    /**
     * Kind 13: loads an article for the reader; an article in a collection also brings the
     * collection's articles, size and pages (a failed collection request leaves them empty).
     */
    suspend fun refreshPlayState(articleId: Long, forceRefresh: Boolean): Result<ChapterContent> = coroutineScope {
        val loaded = ArticleDetailLoader(forceRefresh, articleId, this@MultiTypeHandler).load(this)
        val content = loaded.getOrNull() ?: return@coroutineScope loaded
        val collectionId = content.articleDetail.d() ?: return@coroutineScope loaded
        val params = mapOf("collectionId" to collectionId.toString(), "pageNo" to "1", "pageSize" to "100")
        val page = request { unwrap(promotionApi.fetchArticleCollectionPage(params)) }.getOrNull()
            ?: return@coroutineScope loaded
        val articles = page.list.orEmpty().mapNotNull { TimeFormatUtils.buildHistoryItem(it) }
        val size = page.total ?: articles.size
        Result.success(content.copy(
            chapterInfo = content.chapterInfo.copy(collection = CollectionInfo(content.articleDetail.e().orEmpty(), size, 0)),
            articles = articles,
            collectionSize = size,
            pageCount = page.pages ?: 0,
        ))
    }

    /** Kind 13: an article's videos in their order, each with its detail; none playable is a failure. */
    suspend fun fetchArticleVideos(articleId: Long): Result<ArticleVideoPage> = request {
        val article = unwrapNonNull(promotionApi.getArticle(articleId))
        val videos = article.p().orEmpty().filterIsInstance<VideoItem>()
            .sortedBy { it.sortKey ?: Long.MAX_VALUE }
            .mapNotNull { item -> item.id?.let { TimeFormatUtils.buildVideoDetail(unwrapNonNull(promotionApi.getVideo(it))) } }
        ArticleVideoPage(article.i() ?: articleId, article.n(), videos.ifEmpty { throw ApiException(null) })
    }

    /** Kind 13: counts one view of the article (the article's browse count). */
    suspend fun reportArticleView(articleId: Long): Result<Any?> = syncArticleBrowseCount(articleId)

    private val liveBookApi: LiveBookApi
        get() = ApiServiceFactory.getService(LiveBookApi::class) as LiveBookApi

    /** Kind 25: books the live show for the user in the tenant; the answer may name the show. */
    suspend fun reserve(userId: String?, tenantId: String?): Result<Any?> = request {
        unwrap(liveBookApi.createLiveBook(LiveBookCreateReq(userId, tenantId)))
    }

    /** Kind 25: cancels the user's booking (the status request marks it cancelled). */
    suspend fun cancelReservation(userId: String?, tenantId: String?): Result<Any?> = request {
        unwrap(liveBookApi.getLiveBookStatus(LiveBookStatusReq(userId, tenantId)))
    }

    private val searchApi: PromotionSearchApi
        get() = ApiServiceFactory.getService(PromotionSearchApi::class) as PromotionSearchApi

    /** Kind 23: one page of the feed search; a blank account id is not sent. No data is an empty page. */
    suspend fun execute(keyword: String, page: Int, pageSize: Int, accountId: String): LifePagerResp<LifeDisplayPageResp> {
        val response = searchApi.feedSearch(keyword, page, pageSize, accountId.ifBlank { null }, false)
        if (response.code != 0) {
            throw ApiException(response.message)
        }
        return response.data ?: LifePagerResp()
    }

    /** Code 0 is the answer; any other code fails with the server's message. */
    private fun <T> unwrap(response: ApiResponse3<T>): T? {
        if (response.code != 0) {
            throw ApiException(response.message)
        }
        return response.data
    }

    /** As [unwrap], for the calls whose answer must carry data. */
    private fun <T> unwrapNonNull(response: ApiResponse3<T>): T =
        unwrap(response) ?: throw ApiException(response.message)

    /** Cancellation is rethrown, so only real failures become a failed Result. */
    private suspend fun <T> request(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
