package unnamed

/** The mine page's device floor: the floor's message, its devices and whether it has any to show. */
data class DeviceListResult(
    val message: String?,
    val devices: List<MyDevicesFloorItem>,
    val hasContent: Boolean,
)
