package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * The requests and storage behind TenantSessionManager: a tenant's session is authorized with the
 * tenant's credential under the center token, refreshed with its refresh token (both at the
 * token endpoint), and kept in tenant_token_session.
 */
class TenantSessionClient(
    private val authNetworkFactory: AuthNetworkFactory,
    private val refreshNetworkFactory: RefreshNetworkFactory,
) {
    private fun dao(): CartDao? = runCatching { ServiceRegistry.get(CartDao::class) as CartDao? }.getOrNull()

    /** A new session of center user [uid] at tenant [tenantKey]; null without a credential or when refused. */
    suspend fun authorize(uid: Long, tenantKey: String, credential: String?): TenantSession? {
        credential ?: return null
        val centerToken = CenterSessionManager.getSessionToken(null) ?: return null
        val response = authNetworkFactory.create().refreshToken(tenantKey, "Bearer $centerToken", credential)
        val data = response.data?.takeIf { response.code == 0 } ?: return null
        val accessToken = data.accessToken?.takeUnless { it.isBlank() } ?: return null
        return TenantSession(
            uid, tenantKey, data.tokenType, accessToken, data.refreshToken, data.expiresAt, data.refreshExpiresAt,
            data.issuedAt, data.scope, data.userId, data.userName, data.displayName, data.tenantName,
        )
    }

    /** One refresh: the new tokens, a retry after a failed request, or a rejection (401). */
    suspend fun refreshSession(tenantKey: String, accessToken: String, refreshToken: String): TenantRefreshResult {
        val response = runCatching {
            refreshNetworkFactory.create().refreshToken(tenantKey, "Bearer $accessToken", refreshToken)
        }.getOrElse { if (it is CancellationException) throw it; return TenantRefreshRetry }
        val data = response.data
        return when {
            response.code == 0 && data != null -> TenantRefreshSuccess(data)
            response.code == 401 -> TenantRefreshRejected
            else -> TenantRefreshRetry
        }
    }

    suspend fun persistSession(session: TenantSession) {
        dao()?.persistSession(session)
    }

    suspend fun loadSession(uid: Long, tenantKey: String): TenantSession? = dao()?.findSession(uid, tenantKey)
}
