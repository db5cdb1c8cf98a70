package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings page's block run while its view is STARTED (the mine page's FragmentLifecycleCollector
 * has the same shape): the app config goes to the page's collector (mode 0, the complaint hotline row).
 */
class SettingsStartedCollector(
    private val fragment: UserMineSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ProfileHolder.userInfoState.collect(SettingsCollector(fragment, 0) as FlowCollector<AppConfig>)
        }
    }
}
