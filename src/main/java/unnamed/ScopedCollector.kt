package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector bound to the coroutine that collects: a value emitted from another job breaks the flow
 * invariant, and emitting after cancellation throws the cancellation.
 */
class ScopedCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        context.ensureActive()
        val emissionJob = context[Job]
        val collectJob = collectContext[Job]
        if (emissionJob !== collectJob) {
            throw IllegalStateException(
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionJob, " +
                    "expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are " +
                    "prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        collector.emit(value)
    }

    /** Nothing is intercepted by this collector; kept for the callers that release after use. */
    fun releaseIntercepted() {
    }
}
