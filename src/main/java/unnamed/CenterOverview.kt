package unnamed

/** A center user's tenant as the tenant cache hands it out (centerSubject is the tenant id). */
data class CenterOverview(
    val userId: String,
    val centerSubject: String,
    val name: String?,
    val appClientName: String?,
    val tenantLogo: String?,
    val tenantType: Int?,
    val storeId: String?,
    val isActive: Boolean,
    val tenantRemark: String?,
    val tenantCompanyName: String?,
    val shopAddress: String?,
    val storeManagerAvatar: String?,
    val storeManagerNickname: String?,
    /** The tenant's gateway value (TenantGatewayConfig's base URL). */
    val gatewayRawValue: String? = null,
)
