package unnamed

/** A scale bound to the user: the backend's binding id, the device id and the coins the bind earned. */
data class BoundDevice(
    val bindingId: Long,
    val deviceId: String,
    val rewardCoins: Int,
)
