package unnamed

/**
 * The tenant requests of the center account. The code names no path for them; these are written
 * paths beside the center-user ones.
 */
@Interceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface TenantApi {
    @HttpGet("/app-api/qilin/usercenter/center-user/tenant-search")
    suspend fun searchTenants(@QueryParam("keyword") keyword: String?): ApiResponse<List<EnterpriseTenantResp>>

    @HttpGet("/app-api/qilin/usercenter/center-user/tenant-list")
    suspend fun fetchEnterpriseTenants(): ApiResponse<List<EnterpriseTenantResp>>

    /** The center user authorizes in a tenant and its store (MineViewModel's tenant switch reads only code and message). */
    @HttpPost("/app-api/qilin/usercenter/center-user/tenant-auth")
    suspend fun authorize(@HttpBody request: UserMineTenantAuthReq): ApiResponse<Any?>
}
