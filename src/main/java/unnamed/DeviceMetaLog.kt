package unnamed

/** The tags the device meta lookups log under. */
object DeviceMetaLog {
    @JvmField
    val TAGS: List<String> = listOf("DeviceMeta")
}
