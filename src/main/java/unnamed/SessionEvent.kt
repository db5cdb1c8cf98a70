package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A session change AuthInterceptor reports on the app scope (kind 2, its only one): the center
 * session could not be renewed after a 401 (CenterSessionManager has cleared it), so the tenant
 * session of that account is dropped as on a sign-out.
 */
class SessionEvent(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LockedSessionCache.refreshCurrent()
    }
}
