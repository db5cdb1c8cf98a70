package unnamed

/**
 * The store requests of the mine page: store search, a store's details, the order and coupon
 * counts. The code names no path for them, so a call fails and its callers take that as no result.
 */
interface UserApi {
    suspend fun searchStores(request: StoreSearchRequest): ApiResponse3<PageResult<UserMineStoreListResp>>

    suspend fun storeInfo(storeId: Long): ApiResponse3<StoreInfo>

    suspend fun orderCount(): ApiResponse3<OrderBadgeCounts>

    suspend fun couponCount(): ApiResponse3<Int>
}
