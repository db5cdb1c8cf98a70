/*
 * Declares the life page's search calls, a keyword list and a paged feed search. Both are suspend
 * functions with HeaderInterceptor2 attached.
 */
package unnamed

@WithInterceptor(HeaderInterceptor2::class)
interface PromotionSearchApi {

    // 获取生活页搜索关键字列表
    @GetRequest("/app-api/qilin/promotion/life-page/search-keywords")
    suspend fun searchKeywords(): ApiResponse<List<LifeSearchKeywordResp>>

    /**
     * keyword and tenantId are nullable; pageNo, pageSize and storeRole need a value.
     */
    @GetRequest("/app-api/qilin/promotion/life-page/feed-search")
    suspend fun feedSearch(@QueryParam("keyword") keyword: String?, @QueryParam("pageNo") pageNo: Int, @QueryParam("pageSize") pageSize: Int, @QueryParam("tenantId") tenantId: String?, @QueryParam("storeRole") storeRole: Boolean): ApiResponse<LifePagerResp<LifeDisplayPageResp>>
}
