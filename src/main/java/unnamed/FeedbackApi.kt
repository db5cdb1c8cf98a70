package unnamed

/**
 * Each method takes a Kotlin Continuation last, so callers invoke it as a suspend function. Paths
 * begin with "/", so Retrofit resolves them from the host root and drops any path on the base URL.
 */
@ConverterFactories(HeaderInterceptor2::class, ResponseInterceptor::class)
interface FeedbackApi {
    @GET("/app-api/member/feedback/page")
    suspend fun getFeedbackPage(@QueryMap map: Map<String, String>): ApiResponse<PageResult<UserMineFeedbackRecordResp>>

    @POST("/app-api/member/feedback/create")
    suspend fun createFeedback(@Body submitFeedbackRequest: SubmitFeedbackRequest): ApiResponse<Any>

    // The id is sent in the query string as id=..., not in a body.
    @GET("/app-api/member/feedback/get")
    suspend fun getFeedback(@Query("id") id: Long): ApiResponse<UserFeedbackDetailResp>

    @POST("/app-api/member/feedback/evaluate")
    suspend fun evaluateFeedback(@Body feedbackEvaluateReq: FeedbackEvaluateReq): ApiResponse<Any>
}
