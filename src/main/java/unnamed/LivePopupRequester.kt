/*
 * Runs one live popup entrance request as a suspend block taking a CoroutineScope. invoke
 * delegates to request, which logs the flags, fetches the entrance on the IO dispatcher and maps
 * the result into an outcome or a presented entrance on the controller. bypassThrottle and
 * forceRefresh are passed to the fetch unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LivePopupRequester(
    private val popup: LivePopupController,
    private val bypassThrottle: Boolean,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * All controller calls go through this alias of popup.
     */
    private val con = popup

    /** As LivePopupController.requestEntrance launches it (completion and kind unused: it has one body). */
    constructor(
        popup: LivePopupController,
        bypassThrottle: Boolean,
        forceRefresh: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(popup, bypassThrottle, forceRefresh)

    /**
     * The scope argument is ignored; all work happens in request.
     */
    override suspend fun invoke(scope: CoroutineScope) = request()

    suspend fun request() {
        // Sinks are looked up first, so the message is built only when some sink takes DEBUG for
        // this tag; if building it throws, the failure is logged to the same sinks and the main
        // message is skipped.
        val debugSinks = Quill.sinksFor(LogLevel.DEBUG, "LivePopup")
        if (debugSinks.isNotEmpty()) {
            val message =
                try {
                    "requestEntrance bypassThrottle=$bypassThrottle forceRefresh=$forceRefresh"
                } catch (e: Throwable) {
                    Quill.dispatch(debugSinks, LogLevel.DEBUG, "LivePopup", e, "Quill message supplier failed.")
                    null
                }
            if (message != null) {
                Quill.dispatch(debugSinks, LogLevel.DEBUG, "LivePopup", null, message)
            }
        }
        // Only the fetch runs on Dispatchers.IO; the when below runs after withContext returns,
        // back on the caller's context.
        val result =
            withContext(Dispatchers.IO) {
                con.pendingActions.fetchEntranceForUser(bypassThrottle, forceRefresh)
            }
        // A status result passes its status through, an error becomes FAILURE, and a data result
        // with a null entrance becomes NO_DATA; a non-null entrance goes to presentLiving, and no
        // outcome is emitted here.
        when (result) {
            is EntranceStatusResult -> con.emitOutcome(PopupOutcome(result.status))
            is EntranceErrorResult -> {
                val warnSinks = Quill.sinksFor(LogLevel.WARN, "LivePopup")
                if (warnSinks.isNotEmpty()) {
                    val message =
                        try {
                            "Entrance load failed: ".plus(result.message)
                        } catch (e: Throwable) {
                            Quill.dispatch(warnSinks, LogLevel.WARN, "LivePopup", e, "Quill message supplier failed.")
                            null
                        }
                    if (message != null) {
                        Quill.dispatch(warnSinks, LogLevel.WARN, "LivePopup", null, message)
                    }
                }
                // FAILURE is emitted whether or not any WARN sink logged the message.
                con.emitOutcome(PopupOutcome(PopupStatus.FAILURE))
            }
            is EntranceDataResult -> {
                val entrance = result.entrance
                if (entrance == null) {
                    con.emitOutcome(PopupOutcome(PopupStatus.NO_DATA))
                } else {
                    con.presentLiving(entrance)
                }
            }
        }
    }
}
