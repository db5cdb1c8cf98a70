package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The seven child jobs start each time the activity reaches STARTED. They are all cancelled when
 * it drops below STARTED and relaunched on the next start.
 */
private suspend fun BindMobileStartJob(activity: AuthBindMobileActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        coroutineScope {
            launch { StartupTaskContinuation(activity) }
            launch { StartupTaskRunner(activity) }
            launch { StartupTaskAwaiter(activity) }
            launch { StartupCollectorTask(activity) }
            launch { StartupHandlerTask(activity) }
            launch { StartupSessionTask(activity) }
            launch { StartupTaskRunner2(activity) }
        }
    }
}
