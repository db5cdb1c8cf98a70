package unnamed

/**
 * The center session manager's network factory: its ApiService is built once, on first use, from
 * the app's network settings (DispatchFunction3 kind 11) with the common header interceptor.
 */
class SessionNetworkProvider(
    @JvmField val customizer: NetworkConfig,
    @JvmField val injector: NetworkConfig,
) : SessionNetworkFactory {

    @Suppress("UNCHECKED_CAST")
    private val api: ApiService by lazy(DispatchFunction3(this, 11) as () -> ApiService)

    override suspend fun refreshCenterToken(refreshToken: String): ApiResponse<CenterAuthTokenResp> =
        api.refreshCenterToken(refreshToken)
}
