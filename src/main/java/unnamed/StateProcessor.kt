package unnamed

/** One center-token request of the session manager, sent through its network factory. */
class StateProcessor(private val requester: SessionNetworkFactory) {
    suspend fun fetchFromMobileBinding(token: String): ApiResponse<CenterAuthTokenResp> =
        requester.refreshCenterToken(token)

    /** The user's selected tenant: the tenant cache's [CacheRepository.getSelectedTenant] over the same requester. */
    suspend fun getItem(userId: String?): CenterOverview? = CacheRepository(requester).getSelectedTenant(userId.orEmpty())
}
