/*
 * Runs one of several suspending lookups for a key, chosen by variant, and returns the result
 * untyped.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class StringRequestCoroutine(
    private val key: String,
    private val variant: Int
) {
    /**
     * Variants 3 and 4 both resolve with true. Any variant outside 0–7 reruns variant 7, which
     * waits for the first matching authFlow value, under a 120000 ms timeout that throws if
     * nothing matches within two minutes.
     */
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> AuthLoginManager.collectSessionState(key)
        1 -> AuthLoginManager.collectBindingResult(key)
        2 -> LockedSessionCache.throttle.getCachedEntries(key)
        3 -> LockedSessionCache.resolve(key, true)
        4 -> LockedSessionCache.resolve(key, true)
        5 -> LockedSessionCache.throttle.fetchAndCacheTenants(key)
        6 -> LockedSessionCache.resolve(key, false)
        7 -> WechatHelper.authFlow.first(CoroutineStringLambda(key, null, 2) as suspend (Any?) -> Boolean)
        else -> kotlinx.coroutines.withTimeout(120000L) {
            StringRequestCoroutine(key, 7).invoke()
        }
    }
}
