package unnamed

/** The view-exposure tracker's API usage tracker: it logs the failures of the tracker's tasks. */
class ApiUsageTracker {
    @JvmField
    val logger: DefaultLogger = DefaultLogger.get()
}
