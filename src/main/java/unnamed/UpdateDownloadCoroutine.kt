/*
 * Checks the update URL and gets a temporary target file, returning null if either fails, then
 * downloads the APK into that file and returns it. Timeouts, unknown hosts and IO errors reporting
 * a reset connection or broken pipe are retried with waits of 1, 2, then 3 seconds.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal suspend fun updateDownloadCoroutine(url: String, downloader: AppUpdateDownloader, callback: UpdateCallback): File? {
    if (url.toHttpUrlOrNull() == null) {
        Logger2.error("Unsupported app update URL.")
        return null
    }
    val targetFile = downloader.getTempFile() ?: return null
    var retry = 0
    while (true) {
        try {
            downloader.downloadApk(url, targetFile, callback)
            return targetFile
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation ends the loop instead of being retried.
            throw e
        } catch (e: Exception) {
            val shouldRetry = when {
                e is SocketTimeoutException || e is UnknownHostException -> true
                e is IOException && (e.message?.contains("Connection reset", ignoreCase = true) == true ||
                                     e.message?.contains("Broken pipe", ignoreCase = true) == true) -> true
                else -> false
            }
            // This allows at most four attempts in total.
            if (!shouldRetry || retry >= 3) {
                throw e
            }
            retry++
            delay(retry * 1000L)
        }
    }
}
