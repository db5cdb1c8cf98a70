package unnamed

import com.brivelix.life.impl.ui.activity.LifeSearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * One of the two collectors the life search page runs while started (StartupTaskContinuation
 * kind 9): kind 0 renders the view model's state, any other kind handles its one-shot effects,
 * both through LifeSearchObserver of the same kind.
 */
class SearchStateCollector(
    private val activity: LifeSearchActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        if (kind == 0) {
            viewModel.uiStateCollector.collect(LifeSearchObserver(activity, 0) as FlowCollector<LifeSearchUiState>)
        } else {
            viewModel.eventFlow.collect(LifeSearchObserver(activity, 1) as FlowCollector<LifeSearchEffect>)
        }
    }
}
