/*
 * Runs a kind 22 LaunchCoroutine each time the fragment's view lifecycle reaches STARTED, and
 * cancels it when the view stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCollector3(
    val fragment: EarnFragment,
    val collector: Any,
) {
    suspend fun run() {
        val owner = fragment.viewLifecycleOwner
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LaunchCoroutine(collector, fragment, 22).run()
        }
    }
}
