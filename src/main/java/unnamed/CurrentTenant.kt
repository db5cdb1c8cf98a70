package unnamed

/**
 * The tenant the signed-in account works in: account id, tenant id, store id and the credential
 * its tenant session is authorized with.
 */
data class CurrentTenant(
    @JvmField val accountId: String?,
    @JvmField val tenantId: String?,
    @JvmField val storeId: String?,
    @JvmField val credential: String? = null
)
