package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// AnalyticsEventDao's suspending queries as its Kotlin callers (ItemFilterLambda, CacheTimestampUpdate)
// call them: the Java class takes the continuation as its last argument.

@Suppress("UNCHECKED_CAST")
suspend fun AnalyticsEventDao.getEventsByIds(eventIds: List<String>): List<AnalyticsEvent> =
    suspendCoroutineUninterceptedOrReturn { continuation -> getEventsByIds(eventIds, continuation) } as List<AnalyticsEvent>

suspend fun AnalyticsEventDao.updateAttempt(eventId: String, attemptCount: Int, lastAttemptAtMillis: Long, nextAttemptAtMillis: Long?) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        updateAttempt(eventId, attemptCount, lastAttemptAtMillis, nextAttemptAtMillis, continuation)
    }
}
