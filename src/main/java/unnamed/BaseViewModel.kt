package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The AndroidX view model the pages' view models extend. Its UI components are a pair of flows,
 * loading events and dialog events, that UiComponentBinder binds to the page.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val components: Pair<Flow<*>, Flow<*>> = Pair(MutableSharedFlow<Boolean>(), MutableSharedFlow<Boolean>())
}
