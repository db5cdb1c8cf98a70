package unnamed

/** Gives the device's hardware (MAC) address for the device meta, or an empty string. */
interface DeviceAddressSource {
    fun getHardwareAddress(): String
}
