/*
 * Runs a binder's work over a list of targets while a lifecycle owner is at least STARTED.
 * RepeatOnStarted is the coroutine body whose invoke starts repeatOnStarted, which hands
 * BackgroundTaskContinuation to repeatOnLifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

private suspend fun repeatOnStarted(
    owner: LifecycleOwner,
    list: List<*>,
    binder: UiComponentBinder,
) {
    // repeatOnLifecycle starts the block each time the owner reaches STARTED, cancels it when the
    // owner drops below, and returns only once the owner is destroyed.
    owner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        BackgroundTaskContinuation(list, binder, null, 0) as suspend CoroutineScope.() -> Unit,
    )
}

/** The body UiComponentBinder.bind launches: repeatOnStarted for the owner, its targets and the binder. */
class RepeatOnStarted(
    private val owner: LifecycleOwner,
    private val list: List<*>,
    private val binder: UiComponentBinder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts the body without dispatching, returning COROUTINE_SUSPENDED if it suspends or its
     * result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { repeatOnStarted(owner, list, binder) }.startCoroutineUninterceptedOrReturn(completion)
}
