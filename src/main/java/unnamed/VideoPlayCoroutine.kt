package unnamed

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Runs one of the activity's background blocks, chosen by variant.
class VideoPlayCoroutine(
    private val activity: VideoPlayActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Collecting suspends until the flow ends or the scope is cancelled.
            0 -> activity.viewModel.state.collect(
                VideoPlayCollector(activity, 0) as FlowCollector<VideoPlayUiState>,
            )
            1 -> activity.viewModel.events.collect(
                VideoPlayCollector(activity, 1) as FlowCollector<Any>,
            )
            2 -> {
                // Hides the control panel after 2 s; the list state is applied again without it.
                delay(2000L)
                activity.setPanelVisible(false)
            }
            // Variant 3 (after 1 s, slides to live when allowed and nothing plays) is created nowhere and names
            // members the video page doesn't have (canScrollToLive, currentPlayState.playerEntity,
            // autoSlideToLiveDetail): left out.
            else -> throw IllegalStateException("VideoPlayCoroutine variant $variant")
        }
    }
}
