/*
 * Starts a kind 1 VideoPlayCoroutine each time the activity reaches STARTED; repeatOnLifecycle
 * cancels it when the lifecycle drops below STARTED and suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity
import kotlinx.coroutines.CoroutineScope

class VideoPlayLifecycleCollector(
    val activity: VideoPlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            VideoPlayCoroutine(activity, null, 1)(this)
        }
    }
}
