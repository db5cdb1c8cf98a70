package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Prepares an image for a WeChat share (kind 7): writes the bitmap as a PNG into the cache folder
 * and makes a thumbnail of at most 150 px under WeChat's 32 KB limit. A failed write gives null.
 */
class ShareImageTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val scene: FeedType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { prepare() }.startCoroutineUninterceptedOrReturn(completion)

    private fun prepare(): ShareImageRequest? {
        check(kind == 7) { "ShareImageTask kind $kind" }
        return try {
            val dir = File(context.cacheDir, "share").apply { mkdirs() }
            val file = File(dir, "share_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val scale = 150f / maxOf(bitmap.width, bitmap.height, 150)
            val thumb = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
            var quality = 90
            var bytes: ByteArray
            do {
                val out = ByteArrayOutputStream()
                thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
                bytes = out.toByteArray()
                quality -= 10
            } while (bytes.size > 32 * 1024 && quality > 10)
            ShareImageRequest(file.absolutePath, bytes, scene)
        } catch (e: Exception) {
            null
        }
    }
}
