package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The mine page's collectors of its update-check view model while the view is resumed
 * (StartupTaskContinuation kind 14): kind 5 the login flag, kind 6 the update-check state, each
 * handled by MineEventCollector under the same kind.
 */
internal class UserMineCollector(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.refreshCallback.value as LoadingViewModel
        when (kind) {
            5 -> viewModel.uiState.collect(MineEventCollector(fragment, 5))
            else -> viewModel.exposedState.collect(MineEventCollector(fragment, 6))
        }
    }
}
