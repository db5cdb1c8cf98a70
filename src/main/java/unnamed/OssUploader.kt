/*
 * Fetches temporary OSS credentials from the API service and uploads images on the IO dispatcher.
 * fetchCredential throws IllegalStateException, via error(), on a non-zero code, missing data or
 * blank credential fields. uploadImages passes the paths and this uploader to CoroutineTaskLambda.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OssUploader(
    val context: Context
) {

    val api = ServiceHolder(20)

    suspend fun fetchCredential(): UserMineOssTokenResp {
        // The cast throws ClassCastException if the holder's service is not a QilinApiService.
        val resp = (api.service as QilinApiService).fetchOssToken()
        if (resp.code != 0) {
            error(resp.message ?: "Get OSS token failed.")
        }
        val data = resp.data ?: error("OSS token is empty.")
        // isNullOrBlank counts null, empty and whitespace-only values as missing, so one missing
        // field rejects the whole token.
        if (data.accessKeyId.isNullOrBlank()
            || data.accessKeySecret.isNullOrBlank()
            || data.securityToken.isNullOrBlank()
        ) {
            error("OSS token credential is invalid.")
        }
        return data
    }

    suspend fun uploadImages(paths: List<*>): Any? {
        // The caller suspends until the lambda finishes on Dispatchers.IO, then receives its
        // result.
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, CoroutineTaskLambda(paths, this, null) as suspend CoroutineScope.() -> Any?)
    }

    companion object {
        /** File extensions that are treated as images. */
        val IMAGE_EXTENSIONS: Set<String> = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif")
    }
}
