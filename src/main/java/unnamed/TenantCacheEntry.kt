package unnamed

/** One cached tenant of a center user (a tenant_record row) and whether it can be selected. */
data class TenantCacheEntry(
    val userId: String,
    val tenantId: String,
    val name: String?,
    val icon: String?,
    val entityName: String?,
    val tenantType: Int?,
    val appClientName: String?,
    val accountId: String?,
    val isSelectable: Boolean,
    val storeId: String?,
    val isNew: Boolean?,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
    val lastRemoteSyncAtMillis: Long?,
    val lng: String?,
    val lat: String?,
    val endAt: String?,
    val gatewayRawValue: String? = null,
) {
    fun toCenterOverview(): CenterOverview = CenterOverview(
        userId, tenantId, name, appClientName, icon, tenantType, storeId, isSelectable, null, entityName, null, null, null, gatewayRawValue,
    )
}
