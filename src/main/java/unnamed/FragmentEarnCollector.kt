/*
 * Coroutine block that runs a StartupTaskContinuation of kind 14 each time the fragment's view
 * lifecycle reaches RESUMED and cancels it when the view drops below that state. It stays
 * suspended until that lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class FragmentEarnCollector(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val lifecycle = fragment.viewLifecycleOwner
        val state = Lifecycle.State.RESUMED
        val startupTaskContinuation = StartupTaskContinuation(14, fragment, null) as suspend CoroutineScope.() -> Unit
        lifecycle.repeatOnLifecycle(state, startupTaskContinuation)
    }
}
