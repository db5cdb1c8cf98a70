/*
 * Stores one tracker event unless the queue is at its count or size cap, then starts a threshold
 * upload when the pending count reaches a multiple of the batch size. A full queue or a failed
 * insert is logged at WARN, and the event is dropped.
 */
package unnamed

internal suspend fun TrackerUploader.flushEvent(
    event: TrackerEvent2,
    expectedBytes: Int,
    createdAtMs: Long
) {
    // Counts events of the last 7 days (604800000 ms).
    val pendingEvents = trackerStore.countEvents(createdAtMs, 604800000L)
    // At most 512 events and 4 MiB of queued data.
    if (
        pendingEvents.eventCount >= 512 ||
        pendingEvents.totalBytes + expectedBytes > 4194304
    ) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "TrackerRuntime")
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "TrackerRuntime", null, "Tracker queue is full.")
        }
        return
    }
    val inserted = trackerStore.insertRecord(
        TrackerEventRecord(
            eventName = event.eventName,
            parametersJson = event.parametersJson,
            createdAtMs = createdAtMs,
            estimatedBytes = expectedBytes
        )
    )
    if (!inserted) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "TrackerRuntime")
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "TrackerRuntime", null, "Persist tracker event failed.")
        }
        return
    }
    val currentPending = trackerStore.countEvents(createdAtMs, 604800000L)
    // The count is taken again after the insert. With batchSize 20, uploads start at 20, 40 and 60
    // pending events but not at 25.
    if (currentPending.eventCount >= store.batchSize && currentPending.eventCount % store.batchSize == 0) {
        uploadPending(StateSource.THRESHOLD)
    }
}
