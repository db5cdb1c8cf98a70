/*
 * Starts the settings fragment's observation on its view lifecycle. invoke runs observeView under
 * the continuation it is given, and observeView reruns a startup block each time the view reaches
 * RESUMED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine body the settings page launches on its view's lifecycle: [observeView] on the fragment. */
class ViewLifecycleRepeatLambda(
	private val fragment: UserMineSettingsFragment,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

	/**
	 * The body starts right away on the calling thread. If it suspends, COROUTINE_SUSPENDED is
	 * returned; otherwise its result is. The scope is ignored.
	 */
	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
		suspend { fragment.observeView() }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun UserMineSettingsFragment.observeView() {
	// repeatOnLifecycle starts the block each time the view reaches RESUMED, cancels it when the
	// view drops below that, and returns only once the view lifecycle is destroyed.
	viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, StartupTaskContinuation(15, this, null) as suspend CoroutineScope.() -> Unit)
}
