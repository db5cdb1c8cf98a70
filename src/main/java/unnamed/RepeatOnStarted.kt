package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

private suspend fun repeatOnStarted(
    owner: LifecycleOwner,
    list: List<*>,
    binder: UiComponentBinder,
) {
    // The block restarts each time the owner reaches STARTED and is cancelled below it; this call
    // suspends until the owner is destroyed.
    owner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        BackgroundTaskContinuation(list, binder, null, 0) as suspend CoroutineScope.() -> Unit,
    )
}
