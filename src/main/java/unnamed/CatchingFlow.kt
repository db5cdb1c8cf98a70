package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Collects [upstream] and then runs [transform] with the failure cause, or with null
 * when the upstream completed normally.
 */
class CatchingFlow(
    @JvmField val upstream: Flow2,
    @JvmField val transform: suspend (FlowCollector2, Throwable?) -> Unit
) : Flow2 {
    override suspend fun collect(collector: FlowCollector2) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            CollectorInvocations.invokeSafely(ThrowingCollector(e), transform, e)
            throw e
        }

        val scopedCollector = ScopedCollector(collector, coroutineContext)
        try {
            transform(scopedCollector, null)
        } finally {
            scopedCollector.releaseIntercepted()
        }
    }
}
