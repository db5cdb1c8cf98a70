/*
 * Reloads a batch of claimed analytics events and, for each one still stored with the claimed
 * attempt count, either removes it or reschedules its next attempt. An event is removed when
 * ErrorFormatter.nextRetryTime returns null for the retry policy. Events missing from storage, or
 * whose attempt count changed since the claim, are left alone. run returns the number removed.
 */
package unnamed

class CacheTimestampUpdate(
    private val events: List<AnalyticsClaimedEvent>,
    private val repository: EarnEntranceRepository,
    private val now: Long,
    private val notBefore: Long?,
) {
    suspend fun run(): Int {
        val eventIds = events.map { it.entity.eventId }
        @Suppress("UNCHECKED_CAST")
        val existingById = (repository.eventDao.getEventsByIds(eventIds) as List<AnalyticsEvent>).associateBy { it.eventId }
        val completed = ArrayList<AnalyticsEvent>()
        for (claimed in events) {
            val entity = claimed.entity
            val current = existingById[entity.eventId] ?: continue
            if (current.attemptCount != claimed.attemptCount) {
                continue
            }
            val delay = ErrorFormatter.nextRetryTime(repository.retryPolicy, claimed.attemptCount, now)
            if (delay == null) {
                completed.add(current)
                continue
            }
            // The later of the retry time and notBefore wins. For example, 5000 and 8000 give
            // 8000, and a null notBefore leaves 5000.
            val scheduledAt = listOfNotNull(delay, notBefore).max()
            repository.eventDao.updateAttempt(current.eventId, current.attemptCount, current.lastAttemptAtMillis ?: now, scheduledAt)
        }
        repository.removeEventsById(completed)
        return completed.size
    }
}
