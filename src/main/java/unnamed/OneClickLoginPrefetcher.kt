/*
 * Warms up one-click login ahead of use and turns two JVerification callback calls into suspending
 * calls. prefetch asks OneClickAuthHelper for a login token and logs which result type came back.
 * Any other Exception is logged as a warning instead of thrown, while cancellation still passes
 * through. initJVerify and preLogin each suspend until the ContinuationCallback they hand to
 * JVerificationInterface resumes them. All log output goes to the Quill sinks chosen for its level
 * and the AuthLoginManager tag.
 */
package unnamed

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.RequestCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class OneClickLoginPrefetcher(private val context: Context) {

    suspend fun prefetch() {
        try {
            val loginPreparation = OneClickAuthHelper.requestLoginToken(context, true)
            // Only the result's class name is logged, never its contents.
            logInfo { "One-click login prefetch completed. availability=${loginPreparation::class.java.simpleName}" }
        } catch (cancelled: CancellationException) {
            // Rethrown ahead of the broad catch so that cancelling the caller ends the coroutine
            // instead of being logged as a failed prefetch.
            throw cancelled
        } catch (throwable: Exception) {
            logWarn(message = { "One-click login prefetch failed." }, throwable = throwable)
        }
    }

    /**
     * Suspends until ContinuationCallback resumes the continuation.
     */
    suspend fun initJVerify() = suspendCancellableCoroutine { continuation: CancellableContinuation<Any?> ->
        JVerificationInterface.init(
            context,
            @Suppress("UNCHECKED_CAST") (ContinuationCallback(continuation, 3) as RequestCallback<String>),
        )
    }

    suspend fun preLogin() = suspendCancellableCoroutine { continuation: CancellableContinuation<Any?> ->
        JVerificationInterface.preLogin(context, 5000, ContinuationCallback(continuation, 3))
    }

    private inline fun logInfo(message: () -> String) {
        log(LogLevel.INFO, null, message)
    }

    private inline fun logWarn(message: () -> String, throwable: Throwable) {
        log(LogLevel.WARN, throwable, message)
    }

    // The message is only built when some sink accepts the level; a failing supplier is reported instead.
    private inline fun log(level: LogLevel, throwable: Throwable?, message: () -> String) {
        // Sinks are looked up before the message is built, so nothing is formatted when no sink
        // accepts the level.
        val sinks = Quill.sinksFor(level, TAG)
        if (sinks.isEmpty()) {
            return
        }
        val text = try {
            message()
        } catch (supplierFailure: Throwable) {
            // If the message supplier throws, its error and a fixed text are dispatched in place
            // of the original throwable and message.
            Quill.dispatch(sinks, level, TAG, supplierFailure, "Quill message supplier failed.")
            return
        }
        Quill.dispatch(sinks, level, TAG, throwable, text)
    }

    private companion object {
        private const val TAG = "AuthLoginManager"
    }
}
