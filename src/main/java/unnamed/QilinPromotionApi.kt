package unnamed

/**
 * Every call passes through HeaderInterceptor2 and then ResponseInterceptor. Each method is
 * resumed through its continuation with a wrapped response.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface QilinPromotionApi {
    @yt0("/app-api/qilin/promotion/article/get")
    suspend fun getArticle(@j72("id") id: Long): ApiResponse3<ArticleDetailResp>

    // Paged endpoints take all parameters as strings, so callers must convert page numbers and
    // sizes to text.
    @yt0("/app-api/qilin/promotion/article/recommend-page")
    suspend fun fetchArticleRecommendPage(@k72 params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>>

    @yt0("/app-api/qilin/promotion/article/add-browse-count")
    suspend fun addArticleBrowseCount(@j72("id") id: Long): ApiResponse3<Any>

    @yt0("/app-api/qilin/promotion/article/collection-page")
    suspend fun fetchArticleCollectionPage(@k72 params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>>

    @yt0("/app-api/qilin/promotion/video/get")
    suspend fun getVideo(@j72("id") id: Long): ApiResponse3<VideoDetailResp>

    // Progress updates take a request object rather than an id.
    @k12("/app-api/qilin/promotion/video-his/progress")
    suspend fun updateVideoProgress(@zp videoProgressReq: VideoProgressReq): ApiResponse3<Any>

    @yt0("/app-api/qilin/promotion/video/collection-page")
    suspend fun fetchVideoCollectionPage(@k72 params: Map<String, String>): ApiResponse3<PageResult<VideoDetailResp>>

    @yt0("/app-api/qilin/promotion/video/add-browse-count")
    suspend fun addVideoBrowseCount(@j72("id") id: Long): ApiResponse3<Any>

    // Browsing history is created from a request object, unlike the browse-count calls, which take
    // only an id.
    @k12("/app-api/qilin/promotion/browsing-history/create")
    suspend fun createBrowsingHistory(@zp createBrowsingHistoryRequest: CreateBrowsingHistoryRequest): ApiResponse3<Any>

    @yt0("/app-api/qilin/promotion/course/get")
    suspend fun getCourse(@j72("id") id: Long): ApiResponse3<CourseDetailResp>

    @yt0("/app-api/qilin/promotion/course/recommend-page")
    suspend fun fetchCourseRecommendPage(@k72 params: Map<String, String>): ApiResponse3<PageResult<CourseDetailResp>>

    @k12("/app-api/qilin/promotion/course-video-his/progress")
    suspend fun updateCourseProgress(@zp courseProgressRequest: CourseProgressRequest): ApiResponse3<Any>

    // This endpoint names its key "courseId", while the other lookups use "id".
    @yt0("/app-api/qilin/promotion/course/count")
    suspend fun countCourse(@j72("courseId") courseId: Long): ApiResponse3<Any>
}
