package unnamed

/**
 * The tenant tokens the refresh-token endpoint returns.
 */
class ContentDetail(
    val tokenType: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    @field:SerializedName("expiresTime")
    val expiresAt: Long? = null,
    val refreshExpiresAt: Long? = null,
    val issuedAt: Long? = null,
    val scope: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val displayName: String? = null,
    val tenantName: String? = null,
)
