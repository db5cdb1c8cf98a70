/*
 * Downloads an update APK over HTTP with OkHttp into a cache file, resuming a partial file with
 * Range and If-Range headers. download passes this instance and a percent-converting callback to
 * updateDownloadCoroutine and throws when that returns null. downloadApk loads the saved validator
 * into the shared resumeValidator field before openDownloadResponse builds each request, writes
 * the body to the file, and reports progress.
 */
package unnamed

import android.content.Context
import com.ft.sdk.FTAutoTrack
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class AppUpdateDownloader(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * ETag or Last-Modified from an earlier response; downloadApk sets it before each request and
     * openDownloadResponse sends it as If-Range.
     */
    private var resumeValidator: String? = null
    private val clientHolder = LazyValue2 {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Downloads the update APK into the temp file, reporting whole percents while the total is
     * known; fails when no file could be written.
     */
    suspend fun download(url: String, progress: (Int) -> Unit) {
        // Integer division truncates: 5_242_880 of 10_485_760 bytes gives 50. A total of 0 or -1
        // (unknown) reports nothing.
        updateDownloadCoroutine(url, this, UpdateCallback { downloaded, total ->
            if (total > 0L) {
                progress((downloaded * 100L / total).toInt())
            }
        }) ?: throw IOException("App update download failed.")
    }

    /**
     * Returns null, after reporting through failState, when the download directory cannot be
     * created.
     */
    fun getTempFile(): File? {
        val dir = File(appContext.cacheDir, "download")
        if (!dir.exists() && !dir.mkdirs()) {
            AdAdapterSupplier.failState("Unable to create app update download directory.")
            return null
        }
        return File(dir, "update_tmp.apk")
    }

    suspend fun downloadApk(url: String, file: File, callback: UpdateCallback) {
        // Resumes from the partial file's current length. A missing file, a directory or a file
        // without a saved validator starts at zero.
        val validatorFile = File(file.path + ".validator")
        // An empty validator file counts as no validator, which disables resuming.
        val validator = if (validatorFile.isFile) validatorFile.readText().ifEmpty { null } else null
        var downloadedBytes = if (file.isFile && validator != null) file.length() else 0L
        // Must run before openDownloadResponse, which reads this field for If-Range.
        resumeValidator = validator
        var response = openDownloadResponse(downloadedBytes, url)
        // 416: the requested range cannot be served, so the download restarts from zero.
        if (response.code == 416) {
            response.close()
            // If the old file cannot be deleted, fail is called and the method returns without
            // downloading.
            if (file.exists() && !file.delete()) {
                ErrorThrower.fail("Unable to replace completed app update file.")
                return
            }
            downloadedBytes = 0L
            // With zero bytes no Range header is sent, so this request asks for the whole file.
            response = openDownloadResponse(downloadedBytes, url)
        }
        response.use { res ->
            if (!res.isSuccessful) {
                throw IOException("App update download failed with HTTP ${res.code}.")
            }

            // A changed file makes the server answer 200 with the full body, so append is false
            // and the file is rewritten from the start.
            val append = res.code == 206 && downloadedBytes > 0L
            if (!append) {
                downloadedBytes = 0L
                // Writes an empty string when neither header exists, so the next run starts at
                // zero.
                validatorFile.writeText(res.header("ETag") ?: res.header("Last-Modified") ?: "")
            }

            var totalBytes = res.body!!.contentLength()
            if (append) {
                // "bytes 1000-4999/5000" yields 5000. With no parseable total, 1000 saved bytes
                // plus a content length of 4000 also give 5000.
                totalBytes = res.header("Content-Range")
                    ?.substringAfter('/')
                    ?.toLongOrNull()
                    ?: if (totalBytes >= 0L) downloadedBytes + totalBytes else -1L
            }

            val buffer = ByteArray(32 * 1024)
            var lastCallbackTime = System.currentTimeMillis()

            res.body!!.byteStream().use { stream ->
                FileOutputStream(file, append).use { out ->
                    while (true) {
                        // Cancellation throws here. The use blocks close both streams, and the
                        // partial file stays for a later resume.
                        coroutineContext.ensureActive()
                        val read = stream.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        downloadedBytes += read
                        val now = System.currentTimeMillis()
                        // Progress is reported at most every 500 ms.
                        if (now - lastCallbackTime >= 500L) {
                            callback(downloadedBytes, totalBytes)
                            lastCallbackTime = now
                        }
                    }
                    out.flush()
                }
            }
            // Final report, so the last byte counts arrive even inside the 500 ms window.
            callback(downloadedBytes, totalBytes)
        }
    }

    /**
     * Accept-Encoding identity keeps the body bytes equal to the stored bytes, so Range offsets
     * match the file length.
     */
    fun openDownloadResponse(downloadedBytes: Long, url: String): Response {
        val rangeRequest = Request.Builder()
            .url(url)
            .header("Accept-Encoding", "identity")
            .apply {
                if (downloadedBytes > 0L) {
                    header("Range", "bytes=$downloadedBytes-")
                    resumeValidator?.let { header("If-Range", it) }
                }
            }
        val client = clientHolder.value
        // The request is built once only to read its Cookie header. The resolved value replaces
        // that header only when it is non-null.
        val cookieValue = CookieHelper.resolveCookie(FTAutoTrack.trackRequestBuilder(rangeRequest).header("Cookie"))
        // execute blocks the calling thread until the response headers arrive.
        return (client as OkHttpClient).newCall(
            FTAutoTrack.trackRequestBuilder(
                if (cookieValue != null) rangeRequest.header("Cookie", cookieValue) else rangeRequest
            )
        ).execute()
    }
}
