package unnamed

/** A tenant the center account can work in, as the tenant requests of [TenantApi] return it. */
data class EnterpriseTenantResp(
    val id: Long? = null,
    val tenantId: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val entityName: String? = null,
    val tenantType: Int? = null,
    val appClientName: String? = null,
    val accountId: String? = null,
    val status: Int? = null,
    val storeId: String? = null,
    val isNew: Boolean? = null,
    val lng: String? = null,
    val lat: String? = null,
    val endAt: String? = null,
    val tenantLogo: String? = null,
    val tenantIntro: String? = null,
    val tenantCompanyName: String? = null,
    val badge: Badge? = null,
    /** The tenant's gateway base URL (its requests move there). */
    val gatewayUrl: String? = null,
    /** The center user's credential in the tenant (its token session is authorized with it). */
    val credentialInfo: CredentialInfo? = null,
) {
    /** The tenant's badge; shown only when visible. */
    data class Badge(val visible: Boolean? = null, val text: String? = null)
}
