/*
 * Exposes a SharedSource as a Flow by passing each collector to the source wrapped together with
 * the transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow<T, R>(
    val source: SharedSource<T>,
    val transform: suspend (T) -> R,
) : kotlinx.coroutines.flow.Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        source.collect(ScopedFlowCollector2(collector, transform))
    }
}
