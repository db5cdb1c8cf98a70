/*
 * Merges several source flows and passes an array with the latest value from each source to
 * transform, once every source has produced at least one value. Each source is collected in its
 * own coroutine in the given scope and sends indexed entries into one shared channel. This loop
 * reads that channel, updates latestValues and calls transform on downstream. It ends when select
 * returns a ChannelFailure or null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CombineFlowsLambda(
    val downstream: FlowCollector2,
    val arraySupplier: () -> Array<Any?>?,
    val transform: suspend (FlowCollector2, Array<Any?>) -> Unit,
    val sources: Array<Flow2>,
) {
    suspend fun combine(scope: CoroutineScope) {
        val amountOfFlows = sources.size
        if (amountOfFlows == 0) return
        val latestValues = arrayOfNulls<Any?>(amountOfFlows)
        // Every slot starts as the sentinel so a first value can be told apart from later ones;
        // nonClosed counts the slots that still hold it.
        ArrayUtils.fill(SystemUtils3.uninitializedSentinel, latestValues, 0, amountOfFlows)
        var nonClosed = amountOfFlows
        val second = CommonUtils.createChannel(
            amountOfFlows,
            6,
            null,
        )
        val remainingAmount = AtomicInteger(amountOfFlows)
        for (i in 0 until amountOfFlows) {
            scope.launch {
                collectSource(sources, i, remainingAmount, second)
            }
        }
        // Round in which each source last delivered a value
        val currentIndex = ByteArray(amountOfFlows)
        var index = 1.toByte()
        var lambda = second.select()
        while (true) {
            val last = (if (lambda is ChannelFailure) null else lambda) as IndexedEntry? ?: break
            var element: IndexedEntry? = last
            // Take queued values until a source repeats within the same round
            do {
                val elIndex = element!!.index
                val previous = latestValues[elIndex]
                latestValues[elIndex] = element.value
                if (previous === SystemUtils3.uninitializedSentinel) {
                    nonClosed--
                }
                // The value is stored before this check, so a repeated source overwrites its slot
                // and then ends the batch, and later queued entries wait for the next round. With
                // A0, B0 and A1 queued, A1 replaces A0 and stops the batch, so transform sees only
                // A's newest value.
                if (currentIndex[elIndex] == index) {
                    break
                }
                currentIndex[elIndex] = index
                val polled = second.poll()
                element = (if (polled is ChannelFailure) null else polled) as IndexedEntry?
            } while (element != null)
            // Until every slot holds a real value, transform is not called, but the round counter
            // still advances.
            if (nonClosed != 0) {
                index = (index + 1).toByte()
                lambda = second.select()
                continue
            }
            // With no supplied array, transform gets latestValues itself, which later rounds keep
            // overwriting.
            val lambda2 = arraySupplier()
            if (lambda2 == null) {
                transform(downstream, latestValues)
            } else {
                ArrayUtils.copyInto(latestValues, lambda2, 0, 0, 0, 14)
                transform(downstream, lambda2)
            }
            index = (index + 1).toByte()
            lambda = second.select()
        }
    }
}
