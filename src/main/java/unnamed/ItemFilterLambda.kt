/*
 * Claims a batch of analytics events for a retry, all or nothing. The result is empty if ids
 * repeat, if any id is not found in the DAO, or if any event has no retry time, a retry time after
 * cutoff, or 8 or more attempts. Otherwise each event gets its count raised by one and a new next
 * retry time, and is returned with its new count.
 */
package unnamed

class ItemFilterLambda(
    private val items: List<AnalyticsEvent>,
    private val repository: EarnEntranceRepository,
    private val cutoff: Long
) {
    suspend fun invoke(): List<AnalyticsClaimedEvent> {
        val requestedIds = items.map { it.eventId }
        if (requestedIds.distinct().size != requestedIds.size) return emptyList()
        val dao = repository.fifth as AnalyticsEventDao
        @Suppress("UNCHECKED_CAST")
        val loadedById = (dao.getEventsByIds(requestedIds) as List<AnalyticsEvent>).associateBy { it.eventId }
        // The return inside map leaves invoke itself, so one missing id rejects the whole batch.
        val currentItems = requestedIds.map { id -> loadedById[id] ?: return emptyList() }
        val claimable = currentItems.all { item ->
            val retryAt = item.nextAttemptAtMillis
            // An event with 7 attempts still passes and is claimed as attempt 8.
            retryAt != null && item.attemptCount < 8 && retryAt <= cutoff
        }
        if (!claimable) return emptyList()
        return currentItems.map { item ->
            val nextAttemptCount = item.attemptCount + 1
            val nextRetryAt = ErrorFormatter.nextRetryTime(repository.second as AnalyticsConfig, nextAttemptCount, cutoff)
            dao.updateAttempt(item.eventId, nextAttemptCount, cutoff, nextRetryAt)
            AnalyticsClaimedEvent(item, nextAttemptCount)
        }
    }

}
