package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a SwitchingFlow wraps around its downstream: it hands each upstream value on
 * mapped by kind. Kind 1 (mode 0) gives the app config's X5 core link, kind 9 (mode 3) whether the
 * login state is logged in (a missing state counts as logged out).
 */
class ForwardingCollector(
    private val downstream: FlowCollector<*>,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val mapped = when (kind) {
            1 -> (value as AppConfig?)?.x5CoreLink
            9 -> (value as LoginState?)?.isLoggedIn == true
            else -> error("ForwardingCollector kind $kind")
        }
        (downstream as FlowCollector<Any?>).emit(mapped)
    }
}
