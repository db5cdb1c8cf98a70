package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCollector2(private val fragment: UserMineFragment) {
    suspend fun collect() {
        // Uses the view lifecycle: the block restarts on each STARTED, is cancelled on stop, and
        // ends when the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ViewLifecycleBlock(fragment, null, 4)
        )
    }
}
