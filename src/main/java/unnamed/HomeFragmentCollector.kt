package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The home page's collectors while its view is started (StartupTaskContinuation kind 5): kind 0
 * renders HomeViewModel's state, kind 1 handles its effects, each through HomeStateCollector.
 */
internal class HomeFragmentCollector(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> viewModel.uiState.collect(HomeStateCollector(fragment, 0))
            else -> viewModel.effects.collect(HomeStateCollector(fragment, 1))
        }
    }
}
