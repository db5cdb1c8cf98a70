package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The body of the flow a service call is adapted to: it enqueues the call and emits its one result. */
class AdapterSuspendLambda(
    private val call: Request2,
    private val holder: WrapperHolder,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(WrapperHolder.awaitCall(holder, call))
    }
}
