package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Given to a completion action after a failure: emitting from there rethrows the failure. */
class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
