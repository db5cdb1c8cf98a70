/*
 * Repeats ViewLifecycleBlock case 4 for the fragment each time its view lifecycle reaches STARTED,
 * and cancels it whenever the view drops below STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleCollector2(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ViewLifecycleBlock(fragment, null, 4)
        )
    }
}
