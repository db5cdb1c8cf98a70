/*
 * Collects the startup task coordinator's events only while the fragment's view is resumed,
 * handing each to handleStartupTaskEvent.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun CenterTabFragment.collectWhenResumed() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        startupTaskCoordinator.events.collect { event ->
            handleStartupTaskEvent(event)
        }
    }
}
