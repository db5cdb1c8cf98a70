package unnamed

/** Gives TenantSessionManager the token API a tenant session is refreshed through. */
fun interface RefreshNetworkFactory {
    fun create(): TokenApi
}
