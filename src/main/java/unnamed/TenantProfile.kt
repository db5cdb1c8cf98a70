package unnamed

/** A tenant's details merged from the tenant search and the user's own tenant data. */
data class TenantProfile(
    val isActive: Boolean,
    val tenantType: Int?,
    val centerSubject: String,
    val name: String?,
    val logo: String?,
    val tenantRemark: String?,
    val tenantIntro: String?,
    val badgeText: String?,
    val tenantCompanyName: String?,
    val shopAddress: String?,
    val storeManagerAvatar: String?,
    val storeManagerNickname: String?,
)
