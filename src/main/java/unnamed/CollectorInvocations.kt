package unnamed

import kotlinx.coroutines.flow.FlowCollector

object CollectorInvocations {
    /** Runs the completion action; a failure of its own keeps [cause] as suppressed. */
    suspend fun invokeSafely(
        collector: FlowCollector<Any?>,
        action: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
        cause: Throwable?,
    ) {
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
