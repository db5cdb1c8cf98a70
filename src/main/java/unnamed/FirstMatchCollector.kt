/*
 * Stores the first value the predicate accepts in holder, then throws AbortFlowException to stop
 * collection.
 */
package unnamed

class FirstMatchCollector(
    val action: suspend (Any?) -> Boolean,
    val holder: DismissCallback,
    val mode: Int,
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        if (action(value)) {
            holder.value = value
            throw AbortFlowException(this)
        }
    }
}
