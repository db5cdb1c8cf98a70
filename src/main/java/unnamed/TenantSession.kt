package unnamed

/**
 * A tenant's tokens for one signed-in user, as the refresh-token endpoint returned them.
 */
class TenantSession(
    @JvmField val uid: Long,
    @JvmField val tenantKey: String,
    @JvmField val tokenType: String?,
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String?,
    @JvmField val expiresAt: Long?,
    @JvmField val refreshExpiresAt: Long?,
    @JvmField val issuedAt: Long?,
    @JvmField val scope: String?,
    @JvmField val userId: String?,
    @JvmField val userName: String?,
    @JvmField val displayName: String?,
    @JvmField val tenantName: String?,
)
