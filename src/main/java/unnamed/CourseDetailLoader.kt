/*
 * Runs one of four coroutine bodies for a course detail activity, chosen by kind: 0 and 1 collect
 * view model flows into a CourseDetailCollector given the same kind, and 2 or any other value acts
 * once after a delay.
 */
package unnamed

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CourseDetailLoader(
    val activity: CourseDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                activity.getViewModel().stateHolder.flow.collect(CourseDetailCollector(activity, 0))
            }

            1 -> {
                activity.getViewModel().flowWrapper.source.collect(CourseDetailCollector(activity, 1))
            }

            2 -> {
                delay(2000)
                // showActions is cleared before updateIntroButtons is called with the current
                // uiState.
                activity.showActions = false
                activity.updateIntroButtons(activity.uiState)
            }

            else -> {
                delay(1000)
                // Any kind other than 0, 1 or 2 lands here, and the player is hidden only if the
                // activity is still resumed and has no controller.
                if (activity.isResumed && activity.playerController == null) {
                    activity.setPlayerVisible(false)
                }
            }
        }
    }
}
