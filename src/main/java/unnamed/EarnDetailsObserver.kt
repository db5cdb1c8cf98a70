/*
 * Collects the details view model's effects while the activity is at least started and finishes
 * the activity on NavigateBack, the only handled effect; observe suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity

class EarnDetailsObserver(
    private val activity: EarnDetailsActivity,
) {
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.earnDetailsViewModel.events.collect { event ->
                when (event) {
                    EarnDetailsEffect.NavigateBack -> activity.finish()
                }
            }
        }
    }
}
