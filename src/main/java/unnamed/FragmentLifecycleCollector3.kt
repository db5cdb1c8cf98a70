/*
 * Collects the fragment's UI events whenever its view is started, cancelling them when stopped.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectLifecycle(fragment: UserMineSettingsFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.collectUiEvents()
    }
}
