package unnamed

/** One row of the tracker's event queue: the event, when it was made and its estimated size in bytes. */
data class TrackerEventRecord(
    val eventName: String,
    val parametersJson: String?,
    val createdAtMs: Long,
    val estimatedBytes: Int,
)
