/*
 * Emits the sum of values once to collector; an empty array emits 0.
 */
package unnamed

class IntSumCollector(
    val collector: kotlinx.coroutines.flow.FlowCollector<Int>,
    val values: Array<Int>,
) {
    suspend fun run() {
        collector.emit(values.sum())
    }
}
