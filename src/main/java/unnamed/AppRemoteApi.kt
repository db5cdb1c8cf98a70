package unnamed

/**
 * The home page's API (RemoteApi: HomeRepository's live strip, HomeFeedMediator's feed tabs, the
 * syncer's operation config), handed out by ServiceFactory. The code names no paths for them;
 * these are written paths beside the other promotion pages.
 */
interface AppRemoteApi {
    @HttpPost("/app-api/qilin/promotion/home/live-page")
    suspend fun getHomeLivePage(@HttpBody request: HomeLivePageRequest): ApiResponse3<PageResult<HomeLivePageContentResp>>

    /** One page of a feed tab: tabId, pageNo, pageSize, and tenantId/fillOffset when the mediator has them. */
    @HttpGet("/app-api/qilin/promotion/home/feed-tab-contents")
    suspend fun getFeedEntryContents(@QueryParams params: Map<String, String>): ApiResponse3<PagerResp<HomeFeedContentResp>>

    /** The home's operation config: banners, king-kong entries and the feature floors. */
    @HttpGet("/app-api/qilin/promotion/home/operation-config")
    suspend fun getHomeOperationConfig(): ApiResponse3<HomeOperationConfigResp>
}
