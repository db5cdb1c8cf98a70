package unnamed

import kotlinx.coroutines.delay

internal class DelayedFetchContinuation(
    private val delayFirst: Boolean,
    private val owner: CourseViewModel,
    private val request: FetchRequest<Any?>,
    private val threshold: Long
) {
    /**
     * When delayFirst is set, waits one second before syncing the request's progress up to
     * threshold.
     */
    suspend fun run() {
        if (this.delayFirst) {
            delay(1000L)
        }
        this.owner.playbackController.syncCourseProgress(this.request.id, this.threshold)
    }
}
