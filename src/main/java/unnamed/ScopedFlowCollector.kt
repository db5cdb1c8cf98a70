/*
 * Wraps a collector so that each emitted value cancels and awaits the previous transform job, then
 * starts a new one in scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    private val jobRef: DismissCallback,
    private val scope: CoroutineScope,
    private val transformer: Transformer,
    private val downstream: FlowCollector2
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        jobRef.job?.apply {
            cancel(FlowChildCancelledException("Child of the scoped flow was cancelled"))
            join()
        }
        // UNDISPATCHED runs the transformer on the emitting thread until its first suspension.
        jobRef.job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transformer(downstream, value)
        }
    }

}
