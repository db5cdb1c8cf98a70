package unnamed

/** Gives TenantSessionManager the token API a tenant authorization is sent through. */
fun interface AuthNetworkFactory {
    fun create(): TokenApi
}
