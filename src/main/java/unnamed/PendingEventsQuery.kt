package unnamed

import androidx.sqlite.SQLiteConnection

/** The stored analytics events due at [now] (never tried, or their retry time reached), oldest first. */
class PendingEventsQuery(private val now: Long, private val kind: Int) : (SQLiteConnection) -> List<AnalyticsEvent> {
    override fun invoke(connection: SQLiteConnection): List<AnalyticsEvent> =
        EventsByIdsCallable(
            "SELECT * FROM analytics_events WHERE next_attempt_at_millis IS NULL OR next_attempt_at_millis <= ? ORDER BY created_at_millis",
            listOf(now.toString()),
            0,
        ).invoke(connection)
}
