/*
 * Forwards each value a flow emits into a shared channel, tagged with this collector's index, then
 * yields so other coroutines get a turn.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class ChannelFlowEmitter(
    private val channel: SendChannel<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}
