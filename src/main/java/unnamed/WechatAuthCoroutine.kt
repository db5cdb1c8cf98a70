/*
 * Runs one WeChat authorization round as a suspend function of a CoroutineScope. It sends the
 * request through WechatHelper, then races the repository's auth callback against the caller's
 * awaitResult and returns the SyncResult that arrives first.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

class WechatAuthCoroutine(
    private val useCase: ScaleSyncRepository,
    private val authKey: String,
    private val onAuthRequested: suspend () -> Unit,
    private val awaitResult: suspend () -> SyncResult,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> SyncResult {
    /** Sends the WeChat auth request, then returns whichever of the auth callback or [awaitResult] completes first. */
    override suspend fun invoke(scope: CoroutineScope): SyncResult {
        // Started before the request is sent, so the wait is already running when the request goes
        // out.
        val authResult = scope.async { useCase.awaitAuthResult(authKey) }
        if (!WechatHelper.sendAuthRequest(authKey)) {
            authResult.cancel()
            return SendFailed
        }
        onAuthRequested()
        val fallback = scope.async { awaitResult() }
        try {
            // If both are ready, select prefers the auth clause because it is listed first.
            return select<SyncResult> {
                authResult.onAwait { ScaleSyncRepository.mapResult(useCase, it) }
                fallback.onAwait { it }
            }
        } finally {
            authResult.cancel()
            fallback.cancel()
        }
    }
}
