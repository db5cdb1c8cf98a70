/*
 * Runs VideoPlayCoroutine each time target reaches STARTED and cancels it below that state. The
 * call suspends until target is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity
import kotlinx.coroutines.CoroutineScope

internal class VideoPlayRepeatLambda(
    private val target: VideoPlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        target.repeatOnLifecycle(Lifecycle.State.STARTED, VideoPlayCoroutine(target, null, 0))
    }


}
