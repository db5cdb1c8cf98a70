package unnamed

/**
 * A thread's queue of unconfined tasks. useCount counts the users of the loop: each unconfined
 * user adds 1 shl 32, so a count at or above that means an unconfined resume is already running
 * on this thread and a nested one is queued instead of run inline.
 */
class EventLoop {
    @JvmField
    var useCount = 0L

    private val unconfinedQueue = ArrayDeque<Runnable>()

    private fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
    }

    fun dispatchUnconfined(task: Runnable) {
        unconfinedQueue.addLast(task)
    }

    /** Runs the next queued unconfined task; false when there was none. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }
}
