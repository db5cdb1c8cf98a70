/*
 * Runs one of three collections of the SMS login view model's flows, chosen by kind: 0 and 1 feed
 * formUiState and sendCodeTextUi to SmsLoginRenderer, and any other kind feeds loadingUi to
 * EventCollector.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun FlowCollectJob(kind: Int, fragment: SmsLoginFragment) {
    when (kind) {
        0 -> fragment.getViewModel().formUiState.collect(SmsLoginRenderer(fragment, 0))
        1 -> fragment.getViewModel().sendCodeTextUi.collect(SmsLoginRenderer(fragment, 1))
        else -> fragment.getViewModel().loadingUi.collect(EventCollector(fragment, 2))
    }
}

/** The collection the SMS login page launches for one of its flows (kind as above). */
class FlowCollectJob(
    private val fragment: SmsLoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Starts the collection in the caller's thread without dispatch, returning COROUTINE_SUSPENDED
     * while it suspends.
     */
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
        suspend { FlowCollectJob(kind, fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
