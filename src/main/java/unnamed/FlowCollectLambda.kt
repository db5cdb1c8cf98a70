/*
 * Collects flow into a BinderCollector built from binder and eventType, returning only when the
 * flow ends or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLambda(
    internal val flow: Flow<Any?>,
    internal val binder: UiComponentBinder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    internal val eventType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        flow.collect(BinderCollector(binder, eventType))
    }

}
