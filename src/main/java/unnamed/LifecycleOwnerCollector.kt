package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleOwnerCollector(
    private val owner: SmsLoginFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Uses the fragment's own lifecycle, not its view's, so the block restarts on each
        // STARTED. The block (kind 1) launches the fragment's three flow collectors.
        @Suppress("UNCHECKED_CAST")
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            StartupTaskContinuation(1, owner, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
