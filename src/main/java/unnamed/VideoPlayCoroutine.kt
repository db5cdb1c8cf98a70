package unnamed

import android.view.View
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Runs one of the activity's background blocks, chosen by variant.
class VideoPlayCoroutine(
    private val activity: VideoPlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Collecting suspends until the flow ends or the scope is cancelled.
            0 -> activity.viewModel.leDevice.collect(
                VideoPlayCollector(activity, 0),
            )
            1 -> activity.viewModel.taskEvents.collect(
                VideoPlayCollector(activity, 1),
            )
            2 -> {
                // Hides the footer after 2 s, then reapplies the blur for the current play state.
                delay(2000L)
                activity.isFooterShowing = false
                activity.binding.listFooter.visibility = View.GONE
                activity.applyPlayingBlurState(activity.currentPlayState)
            }
            else -> {
                delay(1000L)
                // After 1 s, slides to live only if that is still allowed and nothing is playing.
                if (activity.canScrollToLive && activity.currentPlayState.playerEntity == null) {
                    activity.autoSlideToLiveDetail(false)
                }
            }
        }
    }
}
