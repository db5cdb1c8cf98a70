/*
 * Handles a scanned tenant QR request on a MineViewModel: variant 0 binds a store, and any other
 * value switches the live room. Both paths first send ScanHandling on the view model's event
 * channel and stop unless checkAuthorization passes. They then send either a success event or a
 * ShowMessage, falling back to a fixed text. Cancellation is rethrown, and any other exception
 * becomes a message.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SwitchLiveRoomCoroutine(
    private val service: MineViewModel,
    private val request: UserMineTenantQrCode,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /** The block form the scan handler launches: view model, request, completion, then the variant. */
    constructor(service: MineViewModel, request: UserMineTenantQrCode, completion: Continuation<*>?, variant: Int) :
        this(service, request, variant)

    /**
     * The launch scope is ignored, so the work runs directly in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (variant == 0) {
            bindFlow()
        } else {
            switchFlow()
        }
    }

    private suspend fun bindFlow() {
        try {
            service.eventChannel.send(ScanHandling)
            if (!service.checkAuthorization(request)) {
                service.eventChannel.send(ShowMessage("绑定门店失败，请稍后重试"))
                return
            }

            // The store is changed only when the response code is 0. The store update and
            // notification run before ScanBindSuccess is sent.
            val response = service.repository.sendBindSmsCode(request.storeId)
            if (response.code == 0) {
                service.applyStoreInfo(request)
                service.switchStore(request)

                service.notifyStoreChanged()
                service.eventChannel.send(ScanBindSuccess)
            } else {
                // A null or blank server message falls back to the fixed text.
                val message = response.message?.takeIf { it.isNotBlank() } ?: "绑定门店失败，请稍后重试"
                service.eventChannel.send(ShowMessage(message))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message?.takeIf { it.isNotBlank() } ?: "绑定门店失败，请稍后重试"
            service.eventChannel.send(ShowMessage(message))
        }
    }

    private suspend fun switchFlow() {
        try {
            service.eventChannel.send(ScanHandling)
            if (!service.checkAuthorization(request)) {
                service.eventChannel.send(ShowMessage("切换直播间失败，请稍后重试"))
                return
            }

            service.switchLiveRoom(request)
            service.eventChannel.send(SwitchTenantSuccess)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message?.takeIf { it.isNotBlank() } ?: "切换直播间失败，请稍后重试"
            service.eventChannel.send(ShowMessage(message))
        }
    }
}
