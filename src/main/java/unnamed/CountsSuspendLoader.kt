package unnamed

import androidx.room.util.performSuspending

/**
 * The three queries run one after another on the same database. The last two may yield null, which
 * is passed through unchanged.
 */
class CountsSuspendLoader(private val source: EarnEntranceRepository) {
    suspend fun load(): CountsResult {
        val dao = source.compareAll as AnalyticsEventDao
        val count = (performSuspending(dao.database, true, false, AnalyticsEventQuery(1)) as Number).toInt()
        val firstValue = performSuspending(dao.database, true, false, AnalyticsEventQuery(4)) as Long?
        val secondValue = performSuspending(dao.database, true, false, AnalyticsEventQuery(5)) as Long?
        return CountsResult(count, firstValue, secondValue)
    }
}
