package unnamed

/** The event count and byte total of the analytics queue (table `analytics_queue_state`). */
data class AnalyticsQueueState(
    @JvmField val stateId: Int,
    @JvmField val eventCount: Int,
    @JvmField val payloadBytes: Long,
)
