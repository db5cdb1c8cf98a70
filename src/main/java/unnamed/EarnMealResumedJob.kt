package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brivelix.earn.impl.ui.activity.EarnMealActivity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Bound to RESUMED, so these eight jobs are cancelled on every pause and launched again on resume.
 * They are not tied to STARTED.
 */
private suspend fun EarnMealResumedJob(activity: EarnMealActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        coroutineScope {
            launch { ResumableTask(activity) }
            launch { ResumableTask2(activity) }
            launch { ResumableTask3(activity) }
            launch { ResumableCollectorTask(activity) }
            launch { ResumableHandlerTask(activity) }
            launch { ResumableDispatchTask(activity) }
            launch { ResumableTask4(activity) }
            launch { ResumableTask5(activity) }
        }
    }
}
