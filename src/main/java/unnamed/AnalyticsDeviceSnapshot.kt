package unnamed

/**
 * The device context of one analytics upload (TrackerConfig.currentSnapshot gives it, EventPayloadCodec
 * writes it under "context"); no reader names a member of it.
 */
class AnalyticsDeviceSnapshot(
    @JvmField val appId: String,
    @JvmField val appVersion: String,
    @JvmField val appVersionCode: Int,
    @JvmField val osVersion: String,
    @JvmField val deviceBrand: String,
    @JvmField val deviceModel: String,
)
