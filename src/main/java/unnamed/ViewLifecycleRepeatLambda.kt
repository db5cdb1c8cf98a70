package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun UserMineSettingsFragment.observeView() {
	// Runs the block each time the view reaches RESUMED and cancels it when the view drops below
	// that state.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, StartupTaskContinuation(15, this, null))
}
