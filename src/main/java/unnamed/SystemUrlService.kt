package unnamed

/**
 * A tenant's own system config (the user system config): [fetchConfig] asks for the config under
 * a key for the tenant of [tenantId]. The code names no path for it; it uses the system config's
 * get with the tenant beside the key, in the tenant's session (tenant-id and its token).
 */
@Interceptors(HeaderInterceptor2::class, TokenRefreshInterceptor::class)
interface SystemUrlService {
    @Post("/app-api/system/config/get")
    suspend fun fetchConfig(@QueryParameter("configKey") configKey: String, @QueryParameter("tenantId") tenantId: String): ApiResponse3<UserSystemConfigResp>
}
