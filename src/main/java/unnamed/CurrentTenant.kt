package unnamed

/**
 * The tenant the signed-in account works in: account id, tenant id and store id.
 */
data class CurrentTenant(
    @JvmField val accountId: String?,
    @JvmField val tenantId: String?,
    @JvmField val storeId: String?
)
