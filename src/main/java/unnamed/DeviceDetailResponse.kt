package unnamed

/** The "my devices" floor: success flag, message and its device items; absent keys stay null. */
data class DeviceDetailResponse(val success: Boolean?, val message: String?, val devices: List<Item>?) {
    data class Item(
        val productId: String?,
        val deviceType: String?,
        val displayName: String?,
        val iconUrl: String?,
        val iconText: String?,
        val iconBgColor: String?,
        val iconColor: String?,
        val comingSoon: Boolean?,
        val comingSoonText: String?,
        val clickToast: String?,
    )
}
