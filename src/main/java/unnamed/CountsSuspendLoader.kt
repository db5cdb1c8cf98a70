/*
 * Runs three suspending Room queries on the event DAO's database, each chosen by a
 * MultiCaseFunction case number, and packs a count and two nullable longs into a CountsResult.
 */
package unnamed

import androidx.room.util.performSuspending

class CountsSuspendLoader(private val source: EarnEntranceRepository) {
    suspend fun load(): CountsResult {
        val dao = source.eventDao
        val count = (performSuspending(dao.database, true, false, MultiCaseFunction(1)) as Number).toInt()
        val firstValue = performSuspending(dao.database, true, false, MultiCaseFunction(4)) as Long?
        val secondValue = performSuspending(dao.database, true, false, MultiCaseFunction(5)) as Long?
        return CountsResult(count, firstValue, secondValue)
    }
}
