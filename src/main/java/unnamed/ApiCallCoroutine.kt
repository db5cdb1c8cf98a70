/*
 * Forwards a session's user and tenant ids to the bridge's live id generator, either cancelling or
 * making a reservation, and returns that call's Result unchanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Variant 0 cancels the reservation, any other variant makes it.
class ApiCallCoroutine(
    private val source: LiveCalendarBridge,
    private val sessionKey: LiveBridgeSessionKey,
    private val variant: Int,
) {
    /**
     * The scope argument is ignored, so the call runs in the caller's coroutine.
     */
    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    ): Result<Any?> {
        return when (variant) {
            0 -> source.liveIdGenerator.cancelReservation(
                sessionKey.userId,
                sessionKey.tenantId,
            )
            else -> source.liveIdGenerator.reserve(
                sessionKey.userId,
                sessionKey.tenantId,
            )
        }
    }
}
