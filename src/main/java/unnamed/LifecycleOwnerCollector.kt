package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleOwnerCollector(private val owner: SmsLoginFragment) {
    suspend fun collect() {
        // Uses the fragment's own lifecycle, not its view's, so the block restarts on each
        // STARTED.
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            StartedCollectBlock(1, owner, null)
        )
    }
}
