package unnamed

/** One center-token request of the session manager, sent through its network factory. */
class StateProcessor(private val requester: SessionNetworkFactory) {
    suspend fun fetchFromMobileBinding(token: String): ApiResponse<CenterAuthTokenResp> =
        requester.refreshCenterToken(token)
}
