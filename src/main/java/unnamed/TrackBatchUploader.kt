/*
 * Uploads event batches as JSON POSTs to the batch-sign path under TRACK_BASE_URL, turning
 * OkHttp's callback into a suspending result. sendBatch enqueues the call and resumes with
 * parseResponse's result. If the call or the body read fails, it resumes with a NETWORK_ERROR
 * failure instead. Every response received, whatever its status, becomes an UploadSuccess carrying
 * the code, body text and Retry-After.
 */
package unnamed

import com.ft.sdk.FTAutoTrack
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

class TrackBatchUploader(
    val signer: AnalyticsConfig,
) : EventUploader {
    /**
     * The client makes no automatic retries or redirects, and applies a 30-second limit to the
     * whole call and to each connect, read and write.
     */
    val httpClient: OkHttpClient = FTAutoTrack.trackOkHttpBuilder(OkHttpClient.Builder()
        .retryOnConnectionFailure(false)
        .followRedirects(false)
        .followSslRedirects(false)
        .callTimeout(30000L, TimeUnit.MILLISECONDS)
        .connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .writeTimeout(30000L, TimeUnit.MILLISECONDS))
    val batchUrl: HttpUrl =
        com.wh.yuyabo.BuildConfig.TRACK_BASE_URL.toHttpUrl()
        .newBuilder()
        .addPathSegments("api/v1/track/batch-sign")
        .build()

    suspend fun sendBatch(body: String): UploadResult {
        val request = FTAutoTrack.trackRequestBuilder(
            Request.Builder()
                .url(batchUrl)
                .post(body.toRequestBody(JSON_MEDIA_TYPE))
        )
        return suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(request)
            // Cancelling the coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resume(UploadFailure(ErrorCode.NETWORK_ERROR))
                }

                override fun onResponse(call: Call, response: Response) {
                    val result: UploadResult = try {
                        // use closes the response after parsing. An IOException while reading the
                        // body is reported as NETWORK_ERROR.
                        response.use { parseResponse(it) }
                    } catch (e: IOException) {
                        UploadFailure(ErrorCode.NETWORK_ERROR)
                    }
                    continuation.resume(result)
                }
            })
        }
    }

    fun parseResponse(response: Response): UploadResult {
        // peekBody reads at most 131073 bytes, one past the limit. So a larger size shows the body
        // exceeded 131072 bytes without loading all of it.
        val responseBody = response.peekBody(131073L).bytes()
        if (responseBody.size > 131072) {
            return UploadFailure(ErrorCode.INVALID_RESPONSE)
        }
        return UploadSuccess(response.code, String(responseBody, Charsets.UTF_8), response.header("Retry-After"))
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
