package unnamed

/**
 * How many MainActivity instances exist in this process.
 */
object MainActivityTracker {
    @JvmStatic
    var instanceCount = 0
}
