/*
 * Retries suspending calls to the content detail API. The caller's block runs up to three times,
 * and only IOExceptions and HTTP 429/502/503/504 are retried. Each retry is logged at WARN, and
 * the last error is rethrown once attempts run out.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class ContentDetailFetcher {
    /** The content detail API (articles, videos, courses and their progress). */
    val remote = ApiServiceFactory.getService(QilinPromotionApi::class) as QilinPromotionApi

    suspend fun <T> fetchWithRetry(name: String, block: suspend () -> T): T {
        var attempt = 0
        var lastError: Exception? = null
        while (attempt < 3) {
            try {
                return block()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                lastError = ex
                val shouldRetry = ex is IOException || (ex is HttpException && ex.code in RETRYABLE_CODES)
                if (!shouldRetry) {
                    throw ex
                }
                val sinks = Quill.sinksFor(LogLevel.WARN, "ContentDetailRemote")
                if (!sinks.isEmpty()) {
                    // If building the message fails, that failure is logged instead of the retry
                    // note.
                    val message = try {
                        "Content detail api retry: name=" + name + ", attempt=" + (attempt + 1)
                    } catch (supplierError: Throwable) {
                        Quill.dispatch(sinks, LogLevel.WARN, "ContentDetailRemote", supplierError, "Quill message supplier failed.")
                        null
                    }
                    if (message != null) {
                        Quill.dispatch(sinks, LogLevel.WARN, "ContentDetailRemote", null, message)
                    }
                }
                // The loop waits 300 ms after the first failure and 600 ms after the second. The
                // third failure ends the loop at once.
                if (attempt < 2) {
                    delay((attempt + 1) * 300L)
                }
            }
            attempt += 1
        }
        throw lastError ?: IllegalStateException("Content detail api failed: " + name)
    }

    companion object {
        @JvmField
        val RETRYABLE_CODES: Set<Int> = arrayOf(429, 502, 503, 504).toSet()
    }
}
