package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun UserMineSettingsFragment.observeView() {
	// Runs the block each time the view reaches RESUMED and cancels it when the view drops below
	// that state.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, StartupTaskContinuation(15, this, null) as suspend CoroutineScope.() -> Unit)
}
