package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Every call passes through the common header and token interceptors. Each method delivers its
 * typed ApiResponse3 through the continuation.
 */
@Interceptors({HeaderInterceptor2.class, ResponseInterceptor.class})
public interface QilinApiService {
    @HttpGet("/app-api/qilin/usercenter/tenant-user/get")
    Object fetchTenantUser(CoroutineContinuation<? super ApiResponse3<UserMineProfileResp>> continuation);

    @HttpPost("/app-api/qilin/usercenter/center-user/send-sms-code")
    Object sendSmsCode(@HttpBody SmsCodeRequest request, CoroutineContinuation<? super ApiResponse3<Object>> continuation);

    // bindWechatMobile and syncWechatInfo share WechatInfoRequest, but only syncWechatInfo returns
    // the updated profile.
    @HttpPost("/app-api/qilin/usercenter/center-user/mobile-bind-wx")
    Object bindWechatMobile(@HttpBody WechatInfoRequest request, CoroutineContinuation<? super ApiResponse3<Object>> continuation);

    @HttpPost("/app-api/qilin/usercenter/center-user/deactivate-v2")
    Object deactivateAccount(@HttpBody UserMineLogoffReq request, CoroutineContinuation<? super ApiResponse3<Object>> continuation);

    @HttpGet("/app-api/qilin/usercenter/center-user/get-deactivate-asset")
    Object fetchDeactivateAssets(CoroutineContinuation<? super ApiResponse3<List<UserMineDeactivateAsset>>> continuation);

    // Live booking paging sends its filters in the request body, unlike the favorite and history
    // queries, which send a string map as query parameters.
    @HttpPost("/app-api/qilin/usercenter/center-user-live-book/page")
    Object fetchLiveBookings(@HttpBody UserMineLiveBookPageRequest request, CoroutineContinuation<? super ApiResponse3<PageResult<UserMineLiveBookItem>>> continuation);

    @HttpPost("/app-api/qilin/usercenter/center-user-live-book/status")
    Object updateLiveBookingStatus(@HttpBody UserMineUpdateLiveBookStatusReq request, CoroutineContinuation<? super ApiResponse3<Boolean>> continuation);

    // Paging and filter keys go in the map as strings. An empty map sends no query parameters.
    @HttpGet("/app-api/qilin/promotion/content-favorite/video-page")
    Object fetchFavoriteVideos(
        @QueryParams Map<String, String> params,
        CoroutineContinuation<? super ApiResponse3<PageResult<MineVideoResponse>>> continuation
    );

    @HttpGet("/app-api/qilin/promotion/content-favorite/article-page")
    Object fetchArticleFavorites(
        @QueryParams Map<String, String> params,
        CoroutineContinuation<? super ApiResponse3<PageResult<UserMineArticleResp>>> continuation
    );

    @HttpPost("/app-api/qilin/usercenter/center-user/sync-wx-info")
    Object syncWechatInfo(
        @HttpBody WechatInfoRequest request,
        CoroutineContinuation<? super ApiResponse3<UserMineProfileResp>> continuation
    );

    @HttpGet("/app-api/qilin/promotion/content-favorite/course-page")
    Object fetchFavoriteCourses(@QueryParams Map<String, String> params,
                                CoroutineContinuation<? super ApiResponse3<PageResult<UserMineCourseResp>>> continuation);

    // Returns mixed BrowsingHistoryItem entries, while the other history endpoints are split by
    // content type.
    @HttpGet("/app-api/qilin/promotion/browsing-history/all-page-v2")
    Object fetchBrowsingHistory(
            @QueryParams Map<String, String> params,
            CoroutineContinuation<? super ApiResponse3<PageResult<BrowsingHistoryItem>>> continuation
    );

    @HttpGet("/app-api/qilin/promotion/browsing-history/video-page")
    Object fetchBrowsingVideos(
            @QueryParams Map<String, String> params,
            CoroutineContinuation<? super ApiResponse3<PageResult<MineVideoResponse>>> continuation
    );

    @HttpGet("/app-api/qilin/promotion/browsing-history/course-page")
    Object fetchBrowsingCourses(@QueryParams Map<String, String> params,
                                CoroutineContinuation<? super ApiResponse3<PageResult<UserMineCourseResp>>> continuation);

    @HttpGet("/app-api/qilin/promotion/browsing-history/article-page")
    Object fetchBrowsingArticles(
            @QueryParams Map<String, String> params,
            CoroutineContinuation<? super ApiResponse3<PageResult<UserMineArticleResp>>> continuation
    );

    // This is the only endpoint outside the /app-api/qilin path prefix.
    @HttpGet("/app-api/brivelixApp/common/getOssToken")
    Object fetchOssToken(CoroutineContinuation<? super ApiResponse3<UserMineOssTokenResp>> continuation);
}
