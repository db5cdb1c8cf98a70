package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity

import kotlinx.coroutines.CoroutineScope

/**
 * The page's collectors (StartupTaskContinuation kind 0) start each time the activity reaches STARTED. They are all cancelled when
 * it drops below STARTED and relaunched on the next start.
 */
private suspend fun BindMobileStartJob(activity: AuthBindMobileActivity) {
    @Suppress("UNCHECKED_CAST")
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, StartupTaskContinuation(0, activity, null) as suspend CoroutineScope.() -> Unit)
}
