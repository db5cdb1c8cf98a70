package unnamed

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import kotlinx.coroutines.delay

class CourseDetailLoader(
    val kind: Int,
    val activity: CourseDetailActivity,
) {
    suspend fun run() {
        // Kinds 0 and 1 suspend while collecting; kinds 2 and above act once after a delay.
        when (kind) {
            0 -> {
                activity.viewModel.stateFlow.flow.collect(CourseDetailCollector(activity, 0))
            }

            1 -> {
                activity.viewModel.eventFlow.upstream.collect(CourseDetailCollector(activity, 1))
            }

            2 -> {
                delay(2000)
                activity.showIntroButtons = false
                activity.updateIntroButtons(activity.uiState)
            }

            else -> {
                delay(1000)
                // Checked after the delay because the activity may have paused or gained a player
                // meanwhile.
                if (activity.isResumed && activity.uiState.player == null) {
                    activity.hideControllerForCast(false)
                }
            }
        }
    }
}
