package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The block every scale page launches when it is created (kind 1): the measurements still waiting
 * in the outbox (saved with no network or after a failed upload) are sent again.
 */
class LifecycleCallback(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> try {
                ScaleMeasurementRepository().retryPendingUploads()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val sinks = Quill.sinksFor(LogLevel.WARN, "IotScaleActivity")
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(sinks, LogLevel.WARN, "IotScaleActivity", e, "Retry of pending measurement uploads failed.")
                }
            }
            else -> throw IllegalStateException("LifecycleCallback kind $kind")
        }
    }
}
