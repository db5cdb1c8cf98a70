package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Every call passes through HeaderInterceptor2 and then ResponseInterceptor. Each method is
 * resumed through its continuation with a wrapped response.
 */
@Interceptors({HeaderInterceptor2.class, ResponseInterceptor.class})
public interface QilinPromotionApi {
    @yt0("/app-api/qilin/promotion/article/get")
    Object getArticle(
            @j72("id") long id,
            Continuation<? super ApiResponse3<ArticleDetailResp>> continuation
    );

    // Paged endpoints take all parameters as strings, so callers must convert page numbers and
    // sizes to text.
    @yt0("/app-api/qilin/promotion/article/recommend-page")
    Object fetchArticleRecommendPage(
            @k72 Map<String, String> params,
            Continuation<? super ApiResponse3<PageResult<ArticleDetailResp>>> continuation
    );

    @yt0("/app-api/qilin/promotion/article/add-browse-count")
    Object addArticleBrowseCount(
            @j72("id") long id,
            Continuation<? super ApiResponse3<Object>> continuation
    );

    @yt0("/app-api/qilin/promotion/article/collection-page")
    Object fetchArticleCollectionPage(
            @k72 Map<String, String> params,
            Continuation<? super ApiResponse3<PageResult<ArticleDetailResp>>> continuation
    );

    @yt0("/app-api/qilin/promotion/video/get")
    Object getVideo(
            @j72("id") long id,
            Continuation<? super ApiResponse3<VideoDetailResp>> continuation
    );

    // Progress updates take a request object rather than an id.
    @k12("/app-api/qilin/promotion/video-his/progress")
    Object updateVideoProgress(
            @zp VideoProgressReq videoProgressReq,
            Continuation<? super ApiResponse3<Object>> continuation
    );

    @yt0("/app-api/qilin/promotion/video/collection-page")
    Object fetchVideoCollectionPage(
            @k72 Map<String, String> params,
            Continuation<? super ApiResponse3<PageResult<VideoDetailResp>>> continuation
    );

    @yt0("/app-api/qilin/promotion/video/add-browse-count")
    Object addVideoBrowseCount(
            @j72("id") long id,
            Continuation<? super ApiResponse3<Object>> continuation
    );

    // Browsing history is created from a request object, unlike the browse-count calls, which take
    // only an id.
    @k12("/app-api/qilin/promotion/browsing-history/create")
    Object createBrowsingHistory(
            @zp CreateBrowsingHistoryRequest createBrowsingHistoryRequest,
            Continuation<? super ApiResponse3<Object>> continuation
    );

    @yt0("/app-api/qilin/promotion/course/get")
    Object getCourse(
            @j72("id") long id,
            Continuation<? super ApiResponse3<CourseDetailResp>> continuation
    );

    @yt0("/app-api/qilin/promotion/course/recommend-page")
    Object fetchCourseRecommendPage(
            @k72 Map<String, String> params,
            Continuation<? super ApiResponse3<PageResult<CourseItem>>> continuation
    );

    @k12("/app-api/qilin/promotion/course-video-his/progress")
    Object updateCourseProgress(
            @zp CourseProgressRequest courseProgressRequest,
            Continuation<? super ApiResponse3<Object>> continuation
    );

    // This endpoint names its key "courseId", while the other lookups use "id".
    @yt0("/app-api/qilin/promotion/course/count")
    Object countCourse(
            @j72("courseId") long courseId,
            Continuation<? super ApiResponse3<Object>> continuation
    );
}
