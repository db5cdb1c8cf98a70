package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Kotlin Continuation last, so callers invoke it as a suspend function. Paths
 * begin with "/", so Retrofit resolves them from the host root and drops any path on the base URL.
 */
@ConverterFactories({PrimaryConverterFactory.class, SecondaryConverterFactory.class})
public interface FeedbackApi {
    @GET("/app-api/member/feedback/page")
    Object getFeedbackPage(@QueryMap Map<String, String> map, Continuation<? super ApiResponse<PageResult<UserMineFeedbackRecordResp>>> continuation);

    @POST("/app-api/member/feedback/create")
    Object createFeedback(@Body SubmitFeedbackRequest submitFeedbackRequest, Continuation<? super ApiResponse<Object>> continuation);

    // The id is sent in the query string as id=..., not in a body.
    @GET("/app-api/member/feedback/get")
    Object getFeedback(@Query("id") long id, Continuation<? super ApiResponse<UserFeedbackDetailResp>> continuation);

    @POST("/app-api/member/feedback/evaluate")
    Object evaluateFeedback(@Body FeedbackEvaluateReq feedbackEvaluateReq, Continuation<? super ApiResponse<Object>> continuation);
}
