package unnamed

/** A store as the store API returns it. */
data class StoreInfo(
    @JvmField val id: Long? = null,
    @JvmField val name: String? = null,
    @JvmField val logoUrl: String? = null,
    @JvmField val region: String? = null,
    @JvmField val detailAddress: String? = null,
    @JvmField val contactPhone: String? = null,
)
