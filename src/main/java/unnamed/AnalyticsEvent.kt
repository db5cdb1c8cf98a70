package unnamed

/** A queued analytics event (table `analytics_events` of the analytics database). */
data class AnalyticsEvent(
    @JvmField val eventId: String,
    @JvmField val eventName: String,
    @JvmField val occurredAtMillis: Long,
    @JvmField val propertiesJson: String,
    @JvmField val createdAtMillis: Long,
    @JvmField val payloadBytes: Int,
    @JvmField val attemptCount: Int,
    @JvmField val lastAttemptAtMillis: Long?,
    @JvmField val nextAttemptAtMillis: Long?,
)
