/*
 * Starts collecting HomeViewModel's state and effects each time the home fragment's view reaches
 * STARTED, and stops collecting when the view drops below it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** While the home's view is started, renders HomeViewModel's state and handles its effects. */
internal class FragmentLifecycleCollector2(
    private val fragment: HomeFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // repeatOnLifecycle cancels this block when the view stops and runs it again on restart.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The launch lets both collections run side by side; without it, collecting effects
            // would wait for uiState's collection to end.
            launch { viewModel.uiState.collect(HomeStateCollector(fragment, 0)) }
            viewModel.effects.collect(HomeStateCollector(fragment, 1))
        }
    }
}
