package unnamed

import kotlinx.coroutines.CancellationException

/**
 * A request flow's failure handler (FlowOperators.handleFailure), chosen by kind: 6 shows the
 * bind-mobile page's failure message (target is the BindMobileViewModel).
 */
class FlowStateHandler(private val target: Any?, private val kind: Int) : suspend (Throwable) -> Any? {
    override suspend fun invoke(failure: Throwable): Any? {
        if (failure is CancellationException) throw failure
        when (kind) {
            6 -> {
                val message = failure.message
                if (!message.isNullOrBlank()) {
                    (target as BindMobileViewModel).showMessage(message, StatusLevel.ERROR)
                }
            }
            else -> error("FlowStateHandler kind $kind")
        }
        return Unit
    }
}
