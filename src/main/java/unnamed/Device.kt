package unnamed

/**
 * The bound scale as the scan finds it and the store keeps it: its BLE address and name, whether
 * it is connected to or only broadcasts, its product and protocol, the binding the backend gave it
 * and the unit it shows.
 */
data class Device @JvmOverloads constructor(
    @JvmField val mac: String,
    @JvmField val name: String,
    val type: ConnectionType,
    val productId: Int = 0,
    val protocolVersion: Int = 0,
    val bindingId: Long = 0L,
    val serverDeviceId: String = "",
    val serverProductId: String = "body_fat_scale_v1",
    val unit: String = "kg",
) {
    /** The BLE address, for Java callers that read it through a getter. */
    fun getMac(): String = mac
}
