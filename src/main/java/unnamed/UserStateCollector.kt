package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mine page's sign-in state collection: while its view is RESUMED, the center session's auth
 * state goes to the page's event collector (category 1), restarting on each resume.
 */
class UserStateCollector(
    private val fragment: UserMineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CenterSessionManager.getTokenState().collect(MineEventCollector(fragment, 1) as FlowCollector<Any?>)
        }
    }
}
