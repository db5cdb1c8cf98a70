package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

internal class ScopedFlowCollector2(
    private val downstream: FlowCollector<Any?>,
    private val action: suspend (ScopedCollector) -> Unit,
) : FlowCollector<Any?> {

    // Runs the action on a collector bound to the current context, then does the same for a chained collector.
    suspend fun invokeAction() {
        val collector = ScopedCollector(downstream, coroutineContext)
        try {
            action.invoke(collector)
        } finally {
            // Released in finally, so the interception is released even when the action throws.
            collector.releaseIntercepted()
        }
        // Chained collectors run only after this action returns normally. A throw skips the rest
        // of the chain.
        val next = downstream
        if (next is ScopedFlowCollector2) {
            next.invokeAction()
        }
    }

    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
