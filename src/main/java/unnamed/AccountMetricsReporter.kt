package unnamed

/** Reports the app usage (account metrics) events through the app's tracker. */
class AccountMetricsReporter(@Suppress("UNUSED_PARAMETER") endpoint: MetricsEndpoint?) {
    fun report(event: AppUsageEvent): TrackResult {
        val params = (event.params as Map<*, *>?)?.entries?.map { Pair(it.key.toString(), it.value) }?.toTypedArray() ?: arrayOf()
        return Tracker.trackEvent(event.name, params, true)
    }
}
