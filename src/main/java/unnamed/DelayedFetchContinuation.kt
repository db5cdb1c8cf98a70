/*
 * Coroutine block that waits one second when delayFirst is set, then has the owner's playback
 * controller sync course progress for the request's id against the threshold. The completion
 * argument is taken but never stored or used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The playback job CourseViewModel.startPlayback launches (the completion is the launch's own). */
internal class DelayedFetchContinuation(
    private val delayFirst: Boolean,
    private val owner: CourseViewModel,
    private val request: FetchRequest,
    private val threshold: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.delayFirst) {
            delay(1000L)
        }
        this.owner.playbackController.syncCourseProgress(this.request.id, this.threshold)
    }
}
