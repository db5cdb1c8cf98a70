/*
 * Runs one of two suspend requests, chosen by kind. Kind 0 records an analytics event from a
 * snapshot at the timestamp and passes the resulting status to a callback. Any other kind syncs a
 * video item's progress through the view model's repository, using extra as an optional current
 * time.
 */
package unnamed

class SuspendRequestRunner(
    private val target: Any?,
    private val subject: Any?,
    private val timestamp: Long,
    private val extra: Any?,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val pipeline = target as AnalyticsEventPipeline
                val snapshot = subject as Snapshot
                val status = pipeline.recordEvent(snapshot.eventName, snapshot.properties, timestamp)
                (extra as SwitchCallback).invoke(status)
            }
            else -> {
                val item = subject as VideoItemUiModel
                val viewModel = target as VideoCollectionViewModel
                val currentTime = extra as Long?
                val result = viewModel.repository.syncVideoProgress(item.id, timestamp, currentTime)
                result.onSuccess { item.id }
                val failureId = result.exceptionOrNull()?.let { item.id }
            }
        }
    }
}
