/*
 * Declares the calls of the mine pages: profile, SMS and WeChat binding, account deactivation,
 * live bookings, favorites, browsing history and an OSS token. Each is a suspend function
 * answering with an ApiResponse3 wrapper, and the paged GETs take their parameters through a
 * string map.
 */
package unnamed

@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface QilinApiService {
    /**
     * Returns the same UserMineProfileResp type that syncWechatInfo answers with.
     */
    @HttpGet("/app-api/qilin/usercenter/tenant-user/get")
    suspend fun fetchTenantUser(): ApiResponse3<UserMineProfileResp>

    @HttpPost("/app-api/qilin/usercenter/center-user/send-sms-code")
    suspend fun sendSmsCode(@HttpBody request: SmsCodeRequest): ApiResponse3<Any>

    @HttpPost("/app-api/qilin/usercenter/center-user/mobile-bind-wx")
    suspend fun bindWechatMobile(@HttpBody request: WechatInfoRequest): ApiResponse3<Any>

    /**
     * The ApiResponse3<Any> result carries no typed data, so callers can only read the wrapper
     * itself.
     */
    @HttpPost("/app-api/qilin/usercenter/center-user/deactivate-v2")
    suspend fun deactivateAccount(@HttpBody request: UserMineLogoffReq): ApiResponse3<Any>

    @HttpGet("/app-api/qilin/usercenter/center-user/get-deactivate-asset")
    suspend fun fetchDeactivateAssets(): ApiResponse3<List<UserMineDeactivateAsset>>

    /**
     * The only paged call here that is a POST: its page is described by
     * UserMineLiveBookPageRequest and answered as a PageResult.
     */
    @HttpPost("/app-api/qilin/usercenter/center-user-live-book/page")
    suspend fun fetchLiveBookings(@HttpBody request: UserMineLiveBookPageRequest): ApiResponse3<PageResult<UserMineLiveBookItem>>

    @HttpPost("/app-api/qilin/usercenter/center-user-live-book/status")
    suspend fun updateLiveBookingStatus(@HttpBody request: UserMineUpdateLiveBookStatusReq): ApiResponse3<Boolean>

    /**
     * Map keys and values are both String, so numeric paging values must be turned into text
     * first, as ProductRepository.pageParams does for pageNo and pageSize.
     */
    @HttpGet("/app-api/qilin/promotion/content-favorite/video-page")
    suspend fun fetchFavoriteVideos(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<MineVideoResponse>>

    @HttpGet("/app-api/qilin/promotion/content-favorite/article-page")
    suspend fun fetchArticleFavorites(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<UserMineArticleResp>>

    @HttpPost("/app-api/qilin/usercenter/center-user/sync-wx-info")
    suspend fun syncWechatInfo(@HttpBody request: WechatInfoRequest): ApiResponse3<UserMineProfileResp>

    @HttpGet("/app-api/qilin/promotion/content-favorite/course-page")
    suspend fun fetchFavoriteCourses(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<UserMineCourseResp>>

    @HttpGet("/app-api/qilin/promotion/browsing-history/all-page-v2")
    suspend fun fetchBrowsingHistory(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<BrowsingHistoryItem>>

    @HttpGet("/app-api/qilin/promotion/browsing-history/video-page")
    suspend fun fetchBrowsingVideos(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<MineVideoResponse>>

    @HttpGet("/app-api/qilin/promotion/browsing-history/course-page")
    suspend fun fetchBrowsingCourses(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<UserMineCourseResp>>

    @HttpGet("/app-api/qilin/promotion/browsing-history/article-page")
    suspend fun fetchBrowsingArticles(@QueryParams params: Map<String, String>): ApiResponse3<PageResult<UserMineArticleResp>>

    /**
     * Sits under the brivelixApp/common path rather than the qilin prefix the other calls share.
     */
    @HttpGet("/app-api/brivelixApp/common/getOssToken")
    suspend fun fetchOssToken(): ApiResponse3<UserMineOssTokenResp>
}
