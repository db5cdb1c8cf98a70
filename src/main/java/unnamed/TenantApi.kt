package unnamed

/**
 * The tenant requests of the center account. The code names no path for them, so a call fails
 * and its callers take that as no result.
 */
interface TenantApi {
    suspend fun searchTenants(keyword: String?): ApiResponse<List<EnterpriseTenantResp>>

    suspend fun fetchEnterpriseTenants(): ApiResponse<List<EnterpriseTenantResp>>
}
