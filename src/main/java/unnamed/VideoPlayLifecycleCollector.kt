package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity

class VideoPlayLifecycleCollector(
    val activity: VideoPlayActivity,
) {
    suspend fun run() {
        // The coroutine restarts on each STARTED and is cancelled when the activity stops.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            VideoPlayCoroutine(activity, 1).run()
        }
    }
}
