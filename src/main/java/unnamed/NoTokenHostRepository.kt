package unnamed

import kotlinx.coroutines.Deferred

/**
 * The remote no-token host list the web page checks before handing a page the native token. The
 * list is loaded once, on first use, by the app scope's job in [CoroutineScopes.dispatchQueue]
 * (StartupTaskCoroutine kind 9); null means the load failed or gave no list.
 */
class NoTokenHostRepository {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadNoTokenHosts(): List<String>? =
        (CoroutineScopes.dispatchQueue.value as? Deferred<*>)?.await() as List<String>?
}
