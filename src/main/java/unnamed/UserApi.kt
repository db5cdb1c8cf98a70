package unnamed

/**
 * The store requests of the mine page: store search, binding a store, a store's details, the order
 * and coupon counts. The code names no path for them: the store search uses
 * /app-api/qilin/usercenter/store/page, the binding (UserMineBindStoreRequest) /app-api/qilin/usercenter/store/bind,
 * the store's details, order counts and coupon count /app-api/qilin/usercenter/store/{get,order-count,coupon-count}.
 * They carry the common headers and the user's token, as the mine page's other requests (QilinApiService) do.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface UserApi {
    @HttpPost("/app-api/qilin/usercenter/store/page")
    suspend fun searchStores(@HttpBody request: StoreSearchRequest): ApiResponse3<PageResult<UserMineStoreListResp>>

    @HttpPost("/app-api/qilin/usercenter/store/bind")
    suspend fun bindStore(@HttpBody request: UserMineBindStoreRequest): ApiResponse3<Any>

    @HttpGet("/app-api/qilin/usercenter/store/get")
    suspend fun storeInfo(@QueryParam("id") storeId: Long): ApiResponse3<StoreInfo>

    @HttpGet("/app-api/qilin/usercenter/store/order-count")
    suspend fun orderCount(): ApiResponse3<UserMineOrderCountResp>

    @HttpGet("/app-api/qilin/usercenter/store/coupon-count")
    suspend fun couponCount(): ApiResponse3<Int>
}
