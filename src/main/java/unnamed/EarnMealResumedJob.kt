package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brivelix.earn.impl.ui.activity.EarnMealActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Bound to RESUMED, so the timer job is cancelled on every pause and launched again on resume.
 * It is not tied to STARTED. Seven more jobs launched here named classes that nothing defines
 * (the meal page's plain view model has no streams for them); the timer is its one resumed job.
 */
class EarnMealResumedJob(
    private val activity: EarnMealActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            coroutineScope {
                launch { pollEarnTimer(activity) }
            }
        }
    }
}
