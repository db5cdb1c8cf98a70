package unnamed

/**
 * The scale bound to this app, as the local store "iot.scale.device" keeps it: read by the measure
 * and manage screens, cleared when the scale is unbound.
 */
object ScaleDeviceRepository {
    suspend fun loadBoundDevice(): Device? = WebHelper(0).fetchScaleConfig()

    suspend fun getActiveScaleDevice(): Device? = loadBoundDevice()

    suspend fun clearBoundDevice() = WebHelper(0).clearScaleConfig()
}
