package unnamed

/**
 * The scale bound to this app, as the local store "iot.scale.device" keeps it: read by the measure
 * and manage screens, cleared when the scale is unbound.
 */
object ScaleDeviceRepository {
    suspend fun loadBoundDevice(): Device? = WebHelper(0).fetchScaleConfig()

    suspend fun getActiveScaleDevice(): Device? = loadBoundDevice()

    /** Without a stored address no device is bound any more. */
    suspend fun clearBoundDevice() {
        LocalStore.getStore("iot.scale.device").setString("mac", null)
    }
}
