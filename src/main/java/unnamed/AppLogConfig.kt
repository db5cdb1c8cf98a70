package unnamed

/** The settings of the device-id part: the store its ids live in, and its logger. */
class AppLogConfig(@JvmField val kvStoreName: String) {
    @JvmField
    val logger: DefaultLogger = DefaultLogger.get()
}
