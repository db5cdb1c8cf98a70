package unnamed

import android.widget.Button
import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity

/**
 * The cast runs before collection starts, so a non-Button actionButton throws here.
 */
class AuthBindMobileCollector(
    private val activity: AuthBindMobileActivity,
    private val caseIndex: Int,
) {
    // Each index collects one view-model flow into its matching observer.
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                activity.viewModel.uiState.upstream.collect(StateObserver(activity, 0))
            }
            1 -> {
                activity.viewModel.buttonState.upstream.collect(
                    StateObserver(
                        activity.binding.actionButton as Button,
                        1,
                    ),
                )
            }
            2 -> {
                // Observer indices restart at 0 for each observer type, so they do not follow
                // caseIndex.
                activity.viewModel.eventFlow.upstream.collect(ActivityEventCollector(activity, 0))
            }
            3 -> {
                activity.viewModel.inputState.upstream.collect(ActivityEventCollector(activity, 1))
            }
            else -> {
                // Any index other than 0 to 3, negatives included, collects resultState.
                activity.viewModel.resultState.upstream.collect(ActivityEventCollector(activity, 2))
            }
        }
    }
}
