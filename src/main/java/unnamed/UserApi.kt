package unnamed

/**
 * The store requests of the mine page: store search, binding a store, a store's details, the order
 * and coupon counts. The code names no path for them: the store search uses
 * /app-api/qilin/usercenter/store/page, the binding (UserMineBindStoreRequest) /app-api/qilin/usercenter/store/bind;
 * the others have none, so a call fails and its callers take that as no result. They carry the common headers and
 * the user's token, as the mine page's other requests (QilinApiService) do.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface UserApi {
    @HttpPost("/app-api/qilin/usercenter/store/page")
    suspend fun searchStores(@HttpBody request: StoreSearchRequest): ApiResponse3<PageResult<UserMineStoreListResp>>

    @HttpPost("/app-api/qilin/usercenter/store/bind")
    suspend fun bindStore(@HttpBody request: UserMineBindStoreRequest): ApiResponse3<Any>

    suspend fun storeInfo(storeId: Long): ApiResponse3<StoreInfo>

    suspend fun orderCount(): ApiResponse3<UserMineOrderCountResp>

    suspend fun couponCount(): ApiResponse3<Int>
}
