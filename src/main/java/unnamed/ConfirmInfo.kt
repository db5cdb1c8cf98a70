package unnamed

/**
 * What the scanned-tenant switch dialog asks to confirm: the scanned tenant and the current one's
 * name.
 */
data class ConfirmInfo(@JvmField val qrCode: UserMineTenantQrCode?, @JvmField val currentTenantName: String?)
