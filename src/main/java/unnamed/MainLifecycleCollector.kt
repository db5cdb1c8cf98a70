/*
 * Collects five flows from the activity's store and hands each value to a matching activity
 * method. It does this only while the activity is at least STARTED. Each flow runs in its own
 * child coroutine, so a slow collector never holds up the others. repeatOnLifecycle cancels all
 * five when the lifecycle drops below STARTED and relaunches them on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.yuehome.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainLifecycleCollector(private val activity: MainActivity) {
    suspend fun collectWhileStarted() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // collectLatest cancels a side-effect pass that is still running when a newer
                // value arrives, whereas the four collectors below handle every value in order.
                activity.store.streamIotIndirectSatisfied().collectLatest {
                    activity.applyStreamSideEffects(it)
                }
            }
            launch {
                activity.store.streamBottomTabsSatisfied().collect { appConfig ->
                    activity.renderBottomTabs(appConfig, activity.store)
                }
            }
            launch {
                activity.store.streamSearchPanelOpenSatisfied().collect {
                    // The emitted value may be null, so the snapshot is cleared through a safe
                    // call before the panel is rendered.
                    it?.bindWidthSnapshot = null
                    activity.renderSearchPanel(it, activity.store)
                }
            }
            launch {
                activity.store.streamSearchPanelVisibleSatisfied().collect {
                    activity.showSearchPanel(it, activity.store)
                }
            }
            launch {
                activity.store.streamSearchRequestSatisfied().collect {
                    activity.applySearchRequest(it)
                }
            }
        }
    }
}
