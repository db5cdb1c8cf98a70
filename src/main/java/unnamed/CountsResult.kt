package unnamed

/**
 * The analytics queue's counts as CountsSuspendLoader reads them: the events not yet attempted,
 * the creation time of the oldest of them, and the earliest retry due (null when none).
 */
class CountsResult(val count: Int, val oldestEventTime: Long?, val nextSendAt: Long?)
