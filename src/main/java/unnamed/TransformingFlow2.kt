package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow over [source] shaped by [transform]: variant 0 runs the action before collecting the source,
 * variant 1 collects until its collector aborts the flow, any other variant forwards through the action.
 */
class TransformingFlow2(
    private val source: Flow<Any?>,
    private val transform: suspend FlowCollector<Any?>.() -> Unit,
    private val variant: Int,
) : Flow<Any?> {

    /**
     * Defaults to variant 0.
     */
    constructor(source: Flow<Any?>, transform: suspend FlowCollector<Any?>.() -> Unit) : this(source, transform, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                val safeCollector = ScopedCollector(collector, coroutineContext)
                try {
                    // If the action throws, the source is never collected.
                    safeCollector.transform()
                } finally {
                    // Released in finally so it happens even when the action throws.
                    safeCollector.releaseIntercepted()
                }
                source.collect(collector)
            }
            1 -> {
                val abortingCollector = ForwardingCollector(transform, collector)
                try {
                    source.collect(abortingCollector)
                } catch (e: AbortFlowException) {
                    // Only this collector's own abort ends collection quietly, and an abort from
                    // another collector keeps propagating.
                    if (e.flow !== abortingCollector) throw e
                    // The collection may have been cancelled before the abort was thrown.
                    coroutineContext.ensureActive()
                }
            }
            else -> source.collect(ForwardingCollector(collector, transform))
        }
    }
}
