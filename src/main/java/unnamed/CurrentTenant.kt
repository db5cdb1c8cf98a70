package unnamed

/**
 * The tenant the signed-in account works in: account id, tenant id, store id, name and gateway.
 */
data class CurrentTenant(
    @JvmField val accountId: String?,
    @JvmField val tenantId: String?,
    @JvmField val storeId: String?,
    /** The tenant's sign-in credential, exchanged for its token session (none when unknown). */
    @JvmField val credential: String? = null,
    @JvmField val tenantName: String? = null,
    /** The tenant's gateway value (TenantGatewayConfig's base URL). */
    @JvmField val gatewayRawValue: String? = null
) : AccountInfoProvider {
    override fun getTenantId(): String? = tenantId

    override fun getStoreId(): String? = storeId
}
