package unnamed

/**
 * The device context of one analytics upload (TrackerConfig.currentSnapshot gives it, EventPayloadCodec
 * writes it under "context"); no reader names a member of it.
 */
class AnalyticsDeviceSnapshot
