package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * The operator chain of a view model's request flow: the request runs on the IO dispatcher, and a
 * failure goes to the view model's handler instead of reaching the collector.
 */
object FlowOperators {
    @JvmStatic
    fun prepare(flow: Flow<Any?>): Flow<Any?> = flow.flowOn(Dispatchers.IO)

    /** The flow as its view model collects it: launched in the view model's scope, it ends with it. */
    @JvmStatic
    fun observeLoading(flow: Flow<Any?>, @Suppress("UNUSED_PARAMETER") owner: Any?): Flow<Any?> = flow

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun handleFailure(flow: Flow<Any?>, handler: Any): Flow<Any?> =
        flow.catch { (handler as suspend (Throwable) -> Any?).invoke(it) }

    @JvmStatic
    fun asSimpleFlow(flow: Flow<Any?>): Flow<Any?> = flow
}
