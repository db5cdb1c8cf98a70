package unnamed

/** The device capability as the mine page reads it: the device floor with the user's bindings. */
interface SmartDeviceClient {
    suspend fun fetchBoundDevices(): DeviceListResult?
}
