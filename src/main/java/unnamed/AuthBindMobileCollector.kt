/*
 * Runs as a suspend function over a CoroutineScope, which it never uses, and collects exactly one
 * of the activity's view-model streams chosen by caseIndex. Each observer receives the activity
 * itself, except index 1, whose observer receives the action button.
 */
package unnamed

import android.widget.Button
import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The continuation argument is discarded, and caseIndex is fixed at construction, so a given
 * instance always collects the same stream.
 */
class AuthBindMobileCollector(
    private val activity: AuthBindMobileActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    // Each index collects one view-model flow into its matching observer.
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                activity.viewModel.uiState.collect(StateObserver(activity, 0))
            }
            1 -> {
                activity.viewModel.sendCodeText.collect(
                    StateObserver(
                        activity.binding.actionButton as Button,
                        1,
                    ),
                )
            }
            2 -> {
                activity.viewModel.events.collect(ActivityEventCollector(activity, 0))
            }
            3 -> {
                // receiveAsFlow reads the channel directly, so each event is consumed once and is
                // not replayed to later collectors.
                activity.viewModel.sessionExpiredEvent.receiveAsFlow().collect(ActivityEventCollector(activity, 1))
            }
            else -> {
                // Any index other than 0 to 3, negatives included, collects resultFlow.
                activity.viewModel.resultFlow.collect(ActivityEventCollector(activity, 2))
            }
        }
    }
}
