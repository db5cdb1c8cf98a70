package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The earn page's collectors (StartupTaskContinuation kind 4): kind 1 renders the view model's
 * state, kind 2 shows its messages as toasts, as EarnFragment's own view collectors do.
 */
internal class EarnFragmentCollector(
    private val fragment: EarnFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> fragment.viewModel().stateFlow.collect { fragment.render(it) }
            else -> fragment.viewModel().messages.collect { fragment.showToast(it) }
        }
    }
}
