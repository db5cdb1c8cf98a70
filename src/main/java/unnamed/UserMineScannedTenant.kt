package unnamed

/** A tenant read from a scanned QR code, completed from the tenant search; detail only on an exact match. */
data class UserMineScannedTenant(
    val tenantId: String,
    val scanCode: String?,
    val name: String,
    val logoUrl: String,
    val coverUrl: String?,
    val tenantType: Int?,
    val intro: String?,
    val detail: UserMineScannedTenantDetail?,
)
