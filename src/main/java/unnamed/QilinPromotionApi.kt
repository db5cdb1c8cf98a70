/*
 * Declares the promotion content calls for articles, videos and courses: detail lookups by id,
 * recommend and collection pages, browse counts, playback progress and browsing history. Each is a
 * suspend function answering with ApiResponse3, with HeaderInterceptor2 and ResponseInterceptor
 * attached.
 */
package unnamed

@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface QilinPromotionApi {
    @GetEndpoint("/app-api/qilin/promotion/article/get")
    suspend fun getArticle(@QueryParameter("id") id: Long): ApiResponse3<ArticleDetailResp>

    /**
     * The params map is string to string, so page numbers go in as text; the page holds the same
     * ArticleDetailResp type that getArticle returns.
     */
    @GetEndpoint("/app-api/qilin/promotion/article/recommend-page")
    suspend fun fetchArticleRecommendPage(@QueryParameterMap params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>>

    /**
     * A GET whose result is untyped Any, as with addVideoBrowseCount and countCourse.
     */
    @GetEndpoint("/app-api/qilin/promotion/article/add-browse-count")
    suspend fun addArticleBrowseCount(@QueryParameter("id") id: Long): ApiResponse3<Any>

    @GetEndpoint("/app-api/qilin/promotion/article/collection-page")
    suspend fun fetchArticleCollectionPage(@QueryParameterMap params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>>

    @GetEndpoint("/app-api/qilin/promotion/video/get")
    suspend fun getVideo(@QueryParameter("id") id: Long): ApiResponse3<VideoDetailResp>

    /**
     * Video progress goes out as a VideoProgressReq object, while course progress uses
     * CourseProgressRequest on its own path.
     */
    @PostRequest("/app-api/qilin/promotion/video-his/progress")
    suspend fun updateVideoProgress(@zp videoProgressReq: VideoProgressReq): ApiResponse3<Any>

    @GetEndpoint("/app-api/qilin/promotion/video/collection-page")
    suspend fun fetchVideoCollectionPage(@QueryParameterMap params: Map<String, String>): ApiResponse3<PageResult<VideoDetailResp>>

    @GetEndpoint("/app-api/qilin/promotion/video/add-browse-count")
    suspend fun addVideoBrowseCount(@QueryParameter("id") id: Long): ApiResponse3<Any>

    @PostRequest("/app-api/qilin/promotion/browsing-history/create")
    suspend fun createBrowsingHistory(@zp createBrowsingHistoryRequest: CreateBrowsingHistoryRequest): ApiResponse3<Any>

    @GetEndpoint("/app-api/qilin/promotion/course/get")
    suspend fun getCourse(@QueryParameter("id") id: Long): ApiResponse3<CourseDetailResp>

    @GetEndpoint("/app-api/qilin/promotion/course/recommend-page")
    suspend fun fetchCourseRecommendPage(@QueryParameterMap params: Map<String, String>): ApiResponse3<PageResult<CourseDetailResp>>

    @PostRequest("/app-api/qilin/promotion/course-video-his/progress")
    suspend fun updateCourseProgress(@zp courseProgressRequest: CourseProgressRequest): ApiResponse3<Any>

    /**
     * Unlike the other course calls, its id goes out under the query name courseId rather than id.
     */
    @GetEndpoint("/app-api/qilin/promotion/course/count")
    suspend fun countCourse(@QueryParameter("courseId") courseId: Long): ApiResponse3<Any>
}
