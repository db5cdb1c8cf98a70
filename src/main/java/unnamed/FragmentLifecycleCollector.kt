package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FragmentLifecycleCollector(
    private val fragment: UserMineFragment,
) {
    suspend fun collect() {
        // Collection runs while the view is STARTED, is cancelled on stop and restarts on the next
        // start.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, UserMineStartedCollector(fragment, null, 0))
    }
}
