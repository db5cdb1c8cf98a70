package unnamed

/** What the device-id part is started with. */
class InitContext(@JvmField val config: AppLogConfig)
