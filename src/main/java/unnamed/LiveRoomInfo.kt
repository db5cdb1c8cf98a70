package unnamed

/**
 * The mine overview's live room (store) card: whether a tenant is selected, the room name, the
 * store's title and texts as the mine pages show them, and the coupon and points values.
 */
data class LiveRoomInfo(
    @JvmField val hasTenant: Boolean,
    @JvmField val name: String,
    @JvmField val logoUrl: String?,
    @JvmField val userId: Long?,
    @JvmField val storeName: String,
    @JvmField val title: String,
    @JvmField val storeIdText: String?,
    @JvmField val addressText: String,
    @JvmField val intro: String,
    @JvmField val contactPhone: String,
    @JvmField val uidText: String,
    @JvmField val roleText: String,
    @JvmField val memberText: String,
    @JvmField val couponText: String,
    @JvmField val pointsText: String,
) {
    companion object {
        /**
         * The copy that the mine page's Java callers make: name, logoUrl, userId, storeName, title,
         * storeIdText and addressText from the arguments, except where bit (1 shl field index) of
         * keepMask keeps the card's own value; the other fields are always kept.
         */
        @JvmStatic
        fun copy(
            room: LiveRoomInfo, name: String?, logoUrl: String?, userId: Long?, storeName: String?, title: String?,
            storeIdText: String?, addressText: String?, keepMask: Int,
        ): LiveRoomInfo = room.copy(
            name = if (keepMask and 2 != 0) room.name else name!!,
            logoUrl = if (keepMask and 4 != 0) room.logoUrl else logoUrl,
            userId = if (keepMask and 8 != 0) room.userId else userId,
            storeName = if (keepMask and 16 != 0) room.storeName else storeName!!,
            title = if (keepMask and 32 != 0) room.title else title!!,
            storeIdText = if (keepMask and 64 != 0) room.storeIdText else storeIdText,
            addressText = if (keepMask and 128 != 0) room.addressText else addressText!!,
        )
    }
}
