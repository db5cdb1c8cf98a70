package unnamed

/**
 * The mine overview's live room (store) card: whether a tenant is selected, the room name, the
 * store's title and texts as the mine pages show them, and the coupon and points values.
 */
data class LiveRoomInfo(
    val hasTenant: Boolean,
    val name: String,
    val logoUrl: String?,
    val userId: Long?,
    val storeName: String,
    val title: String,
    val storeIdText: String?,
    val addressText: String,
    val intro: String,
    val contactPhone: String,
    val uidText: String,
    val roleText: String,
    val memberText: String,
    val couponText: String,
    val pointsText: String,
)
