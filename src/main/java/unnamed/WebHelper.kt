/*
 * Gathers helpers for an Android app: opening the in-app web page activity with its options,
 * guarded Glide image loading, WebView monitoring set-up, tenant and tab resolution, search
 * keyword cleanup, base64 image data URLs, and a binary search over sorted newline-separated
 * bytes. The class also serves as several Glide and Lottie callbacks: a bitmap pool that keeps
 * nothing, a file opener, a Uri model loader factory and a scale parser. Its suspend methods read
 * and write one scale device record in the "iot.scale.device" LocalStore. fetchScaleConfig,
 * pushScaleConfig and clearScaleConfig share one key set, and renameDevice fetches the record and
 * then pushes it back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.ScaleXY
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.Downsampler

import com.brivelix.web.ui.activity.BrivelixWebActivity
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.FTSdk
import com.ft.sdk.garble.utils.TrackLog

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URI
import java.util.LinkedHashSet
import java.util.Locale

import okhttp3.RequestBody

import okio.ByteString

// Roles left out: OkHttp's Android socket adapter factory (not in okhttp-jvm), Glide's VideoDecoder media
// initializer (package-private), coroutines' SharingStarted.Lazily (its flow classes are internal).
class WebHelper(val kind: Int) : FileLoader.FileOpener<InputStream>, BitmapPool, Downsampler.DecodeCallbacks,
    ModelLoaderFactory<Uri, InputStream>, Converter, ValueInterpolator {
    /**
     * These shared instances differ only in kind, which only toString reads. None of them has kind
     * 25, so each prints the default object string.
     */
    companion object {
        var imageLoader: com.bumptech.glide.Glide? = null
        val INSTANCE_KIND_2 = WebHelper(2)
        val INSTANCE_KIND_3 = WebHelper(3)
        val INSTANCE_KIND_4 = WebHelper(4)
        val INSTANCE_KIND_5 = WebHelper(5)
        val INSTANCE_KIND_6 = WebHelper(6)
        val INSTANCE_KIND_7 = WebHelper(7)

        /**
         * Returns at once unless SdkState reports the SDK initialized with RUM or tracing on. An
         * http or https URL yields its lower-cased host. Another scheme, embedded user info, a
         * blank host or a parse failure yields null, and then nothing is set up.
         */
        fun setUpWebViewMonitor(webView: View, url: String) {
            if (!(SdkState.initialized.get() && (SdkState.rumEnabled || SdkState.traceEnabled))) return
            val host = try {
                val uri = URI(url)
                val scheme = uri.scheme?.lowercase(Locale.ROOT)
                if (scheme !in setOf("http", "https") || uri.userInfo != null) null
                else uri.host?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() }
            } catch (_: Throwable) { null }
            if (host != null) {
                try {
                    // Without a base config the method returns without setting anything up.
                    val config = FTSdk.get()?.getBaseConfig() ?: return
                    // Allow only this page's host while the WebView is being set up.
                    config.setAllowWebViewHost(arrayOf(host))
                    // The finally empties the allow list again even if setUpWebView throws, so the
                    // single-host list never outlasts this call. Any failure is logged by
                    // exception class name only.
                    try {
                        FTAutoTrack.setUpWebView(webView)
                    } finally {
                        config.setAllowWebViewHost(arrayOf())
                    }
                } catch (e: Exception) {
                    TrackLog.w(
                        "GuanceWebPageMonitor",
                        "WebView monitoring setup failed: ${e.javaClass.simpleName}"
                    )
                }
            }
        }

        @JvmStatic
        fun isContextAlive(context: Context?): Boolean {
            // Walks down the ContextWrapper chain until it reaches an Activity or a context that
            // is not a wrapper. Returns false only when an Activity is found and it is finishing
            // or destroyed. An application context, or null, counts as alive.
            var ctx: Context? = context
            var activity: Activity? = null
            while (ctx != null) {
                if (ctx is Activity) {
                    activity = ctx
                    break
                }
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) return false
            return true
        }

        /**
         * Blank ids count as absent. Both ids give TENANT and only centerUserId gives CENTER_USER.
         * A tenantId without a centerUserId still falls to CENTER_PUBLIC.
         */
        fun resolveTenantType(version: HomeIdentitySnapshot): TenantCategory {
            val centerUserId = version.centerUserId?.takeIf { it.isNotBlank() }
            val tenantId = version.tenantId?.takeIf { it.isNotBlank() }
            return when {
                centerUserId != null && tenantId != null -> TenantCategory.TENANT
                centerUserId != null -> TenantCategory.CENTER_USER
                else -> TenantCategory.CENTER_PUBLIC
            }
        }
        fun loadImageInto(
            context: Context,
            imageView: ImageView,
            url: String,
            placeholderRes: Int,
            errorRes: Int
        ) {
            // Skips the load for a finishing or destroyed Activity, since Glide.with rejects such
            // an Activity. placeholderRes shows while loading and errorRes on failure.
            if (!isContextAlive(context)) return
            val request = com.bumptech.glide.Glide.with(context).load(url).placeholder(placeholderRes).error(errorRes);request.into(imageView)
        }
        @JvmStatic
        fun openWebPage(
            context: Context,
            url: String,
            title: String? = null,
            showToolbar: Boolean = true,
            enableBridge: Boolean = true,
            allowExternalScheme: Boolean = true,
            syncCookie: Boolean = true,
            authMode: Placement = Placement.NONE,
            cookieInjectionPolicy: ConfigSource = ConfigSource.DEFAULT
        ) {
            // BrivelixWebActivity reads these extras by key. authMode is stored as the enum value
            // itself, while cookieInjectionPolicy goes in as its name string, so the reader must
            // fetch each in the matching form.
            val intent = Intent(
                context,
                BrivelixWebActivity::class.java
            ).apply {
                putExtra("key_url", url)
                putExtra("key_initial_title", title)
                putExtra("com.brivelix.web.extra.SHOW_TOOLBAR", showToolbar)
                putExtra("key_dsbridge_enabled", enableBridge)
                putExtra("key_external_scheme_allowed", allowExternalScheme)
                putExtra("key_cookie_sync_enabled", syncCookie)
                putExtra("key_page_type", authMode)
                putExtra("com.brivelix.web.extra.COOKIE_INJECTION_POLICY", cookieInjectionPolicy.name)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or Android throws.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Returns the first candidate that is neither null nor blank, trimmed. For example, (null,
         * "  ", " a ") gives "a", while no candidates or all blank ones give null.
         */
        fun firstNonBlank(vararg candidates: String?): String? {
            val first = candidates.firstOrNull { !it.isNullOrBlank() }
            return first?.trim()
        }

        /**
         * Accepts only input that starts with "data:image" and whose part before the first comma
         * ends in ";base64". For "data:image/png;base64,..." that part is "data:image/png;base64"
         * and everything after the comma is decoded. Each rejection is logged and returns null,
         * but malformed base64 throws from Base64.decode instead.
         */
        fun decodeDataUrl(src: String): ByteArrayInputStream? {
            if (!src.startsWith("data:image")) {
                Logger2.g("Not a valid image data URL.")
                return null
            }
            val commaIndex = src.indexOf(',')
            if (commaIndex == -1) {
                Logger2.g("Missing comma in data URL.")
                return null
            }
            val metadata = src.substring(0, commaIndex)
            if (!metadata.endsWith(";base64")) {
                Logger2.g("Not a base64 image data URL.")
                return null
            }
            val pureBase64 = src.substring(commaIndex + 1)
            val imageData = Base64.decode(pureBase64, Base64.DEFAULT)
            return ByteArrayInputStream(imageData)
        }

        @JvmStatic
        fun tabFromId(id: Int): MainTab2 {
            // An unknown id falls back to HOME rather than null.
            val first      = MainTab2.entries.firstOrNull { it.index == id };return first ?: MainTab2.HOME

        }

        fun tabFromName(Value: String): MainTab2? {
            // Matching ignores case and surrounding spaces, so " earn " maps to EARN; any other
            // text returns null.
            val Select = Value.trim().uppercase(Locale.ROOT);return when (Select) {
                "HOME"-> MainTab2.HOME
                "EARN" -> MainTab2.EARN
                "STORE" -> MainTab2.STORE
                "LIFE" -> MainTab2.LIFE
                "MINE" -> MainTab2.MINE
                else -> null
            }
        }

        /**
         * Keeps input order and drops null, blank and repeated keywords, comparing trimmed text.
         * LinkedHashSet.add returns false for a repeat, which skips it.
         */
        fun toDistinctItems(keywords: List<LifeSearchKeywordResp>):
                ArrayList<LifeSearchKeyword> {
            val distinctTexts = LinkedHashSet<String>()
            val output = ArrayList<LifeSearchKeyword>()
            keywords.forEach {
                val keyword = firstNonBlank(it.getKeyword())
                if (keyword != null && distinctTexts.add(keyword)) {
                    // A label keeps the first six characters plus "...", so "running shoes"
                    // becomes "runnin..." while the full keyword stays as the second value.
                    // Duplicates are checked on the full text, so two long keywords with the same
                    // start both stay, with identical labels.
                    val label = if (keyword.length > 6) {
                        "${keyword.take(6)}..."           } else {
                        keyword
                    }
                    output.add(
                        LifeSearchKeyword(
                            label,
                            keyword
                        )
                    )
                }
            }
            return output
        }

        /**
         * Uses the same blank-as-absent rule as resolveTenantType, so CENTER_USER implies
         * centerUserId is non-null and checkNotNull holds. For example, centerUserId "c1" and
         * tenantId "t9" give "c1/t9".
         */
        fun buildPagePath(version: HomeIdentitySnapshot): String? {
            val centerUserId = version.centerUserId?.takeIf { it.isNotBlank() }
            val tenantId = version.tenantId?.takeIf { it.isNotBlank() }
            return when (resolveTenantType(version)) {
                TenantCategory.CENTER_PUBLIC -> "guest/center"
                TenantCategory.CENTER_USER -> checkNotNull(centerUserId)
                TenantCategory.TENANT -> "$centerUserId/$tenantId"
            }
        }

        /**
         * current must hold lines sorted by unsigned byte value, each ending in '\n'. byteStrings
         * are labels compared as if joined with dots, starting at index codePoint: labels
         * ["a","b","c"] with codePoint 1 search for "b.c". Returns the exactly matching line or
         * null. Each step halves the byte range [low, high), not a count of lines.
         */
        fun lookupSortedLine(current: ByteString, byteStrings: Array<ByteString>, codePoint: Int): String? {
            // Binary search over newline-separated sorted lines for the labels joined with dots.
            var low = 0
            var high = current.size
            while (low < high) {
                // From the byte midpoint, walks back to the previous newline, or to just before
                // the start, to find where the line containing mid begins.
                var mid = (low + high) / 2
                while (mid > -1 && current[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                // The scan for the line end starts one byte in, so each line is taken as at least
                // one byte long.
                var end = 1
                while (current[lineStart + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = lineStart + end
                val lineLength = lineEnd - lineStart

                var labelIndex = codePoint
                var labelByteIndex = 0
                var lineByteIndex = 0
                var expectDot = false
                var compareResult: Int
                // Compares the dotted labels with the line byte by byte, emitting a '.' between
                // labels. It stops at the first difference, at line end, or when the last label
                // runs out.
                while (true) {
                    val byte0: Int
                    if (expectDot) {
                        byte0 = '.'.code
                        expectDot = false
                    } else {
                        byte0 = byteStrings[labelIndex][labelByteIndex].toInt() and 0xff
                    }
                    val byte1 = current[lineStart + lineByteIndex].toInt() and 0xff
                    compareResult = byte0 - byte1
                    if (compareResult != 0) break
                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) break
                    if (byteStrings[labelIndex].size == labelByteIndex) {
                        if (labelIndex == byteStrings.size - 1) break
                        labelIndex++
                        labelByteIndex = -1
                        expectDot = true
                    }
                }

                // A smaller label byte sends the search to the earlier half; a larger one moves
                // low past this line.
                if (compareResult < 0) {
                    high = mid
                } else if (compareResult > 0) {
                    low = lineEnd + 1
                } else {
                    // A shared prefix alone is not a match: the label bytes left (the rest of the
                    // current label plus all later labels) must equal the line bytes left. Fewer
                    // means the target sorts before this line, more means after it.
                    val lineBytesLeft = lineLength - lineByteIndex
                    var labelBytesLeft = byteStrings[labelIndex].size - labelByteIndex
                    for (index in labelIndex + 1 until byteStrings.size) {
                        labelBytesLeft += byteStrings[index].size
                    }
                    if (labelBytesLeft < lineBytesLeft) {
                        high = mid
                    } else if (labelBytesLeft > lineBytesLeft) {
                        low = lineEnd + 1
                    } else {
                        return current.substring(lineStart, lineStart + lineLength).string(Charsets.UTF_8)
                    }
                }
            }
            return null
        }
    }
    private fun onFrameReady(
        bitmapPool: BitmapPool,
        bitmap: Bitmap
    ) {
    }
    private fun onFrameFailed(
        bitmapPool: BitmapPool,
        bitmap: Bitmap
    ) {
    }
    private fun cancel() {
    }
    private fun reset() {
    }

    /**
     * Opens a new FileInputStream on each call. close below closes whatever stream Glide hands
     * back.
     */
    override fun open(file: File): InputStream {
        val inputStream1 = FileInputStream(file)
        return inputStream1
    }
    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun close(inputStream: InputStream) {
        inputStream.close()
    }

    /**
     * The pool methods keep no bitmaps: get and getDirty allocate a new Bitmap, put recycles the
     * one given, and getMaxSize reports 0.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        val bitmap = Bitmap.createBitmap(width,height, config)
        return bitmap
    }

    /**
     * After put the bitmap is recycled, so callers must not use it again.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun clearMemory() {
    }

    override fun teardown() {
    }

    override fun onObtainBounds() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun build(provider: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        // kind 12: Glide's own unit-loader lambda, left out.
        return HttpUriLoader(provider.build(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java)) as ModelLoader<Uri, InputStream>
    }

    override fun onDecodeComplete(bitmapPool: BitmapPool, bitmap: Bitmap) {
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width,height, config)
    }

    /**
     * Only kind 25 gets a custom name; every other kind uses the default Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            25 ->return "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Returns the value unchanged after a type check. Any value that is not a RequestBody, null
     * included, makes the cast throw.
     */
    override fun convert(value: Any?): Any? {
        value as RequestBody
        return value
    }
    /**
     * Reads two numbers, optionally wrapped in an array, skips any further values, and turns
     * percentages into a scale. For example, [100, 50] with pathScale 2 gives ScaleXY(2.0, 1.0).
     */
    override fun interpolate(reader: JsonReader, pathScale: Float): Any {
        var endArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (endArray) {
            reader.beginArray()
        }
        val readDouble = reader.nextDouble().toFloat()
        val readDouble2 = reader.nextDouble().toFloat()
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (endArray) {
            reader.endArray()
        }
        val width = (readDouble / 100.0f) * pathScale
        val height = (readDouble2 / 100.0f) * pathScale
        return ScaleXY(width, height)
    }
    /**
     * Returns null unless a non-blank mac is stored, so the mac marks that a device is saved.
     * Other fields fall back to defaults: 0 for product, protocol and binding id, an empty server
     * device id, "body_fat_scale_v1" and "kg".
     */
    suspend fun fetchScaleConfig(): Device? {
        val localStore = LocalStore.getStore("iot.scale.device")
        val guanceTrimmedOrNull = localStore.getString("mac")?.takeIf { it.isNotBlank() } ?: return null
        val protocolVersion = LocalStore.getStore("iot.scale.device").getIntOrDefault("protocol_version", 0)
        return Device(mac = guanceTrimmedOrNull,
            name = LocalStore.getStore("iot.scale.device").getStringOrDefault("name", "OKOK 体重秤"),
            type = resolveConnectionState(protocolVersion),
            productId = LocalStore.getStore("iot.scale.device").getIntOrDefault("product_id", 0),
            protocolVersion = protocolVersion,
            bindingId = LocalStore.getStore("iot.scale.device").getLongOrZero("binding_id"),
            serverDeviceId = LocalStore.getStore("iot.scale.device").getStringOrDefault("server_device_id", ""),
            serverProductId = LocalStore.getStore("iot.scale.device").getStringOrDefault(
                "server_product_id",
                "body_fat_scale_v1"
            ),
            unit = LocalStore.getStore("iot.scale.device").getStringOrDefault("unit", "kg"))
    }
    /**
     * A stored type that is a valid ConnectionType index wins. Otherwise protocol version 192
     * gives BROADCAST and any other version gives CONNECTED. For example, a missing type reads as
     * -1, so with protocol 192 the result is BROADCAST.
     */
    suspend fun resolveConnectionState(protocolVersion: Int): ConnectionType {
        val ImageFrame = LocalStore.getStore("iot.scale.device")
        val Connection = ImageFrame.getIntOrDefault("type", -1)
        val bitmap = if (Connection in ConnectionType.entries.indices) { ConnectionType.entries[Connection] }
                       else if (protocolVersion == 192) {



            ConnectionType.BROADCAST} else {
            ConnectionType.CONNECTED
        }
        return bitmap
    }
    /**
     * Writes the same keys fetchScaleConfig reads, storing type as its ordinal so
     * resolveConnectionState can map it back; reordering ConnectionType changes what saved values
     * mean. A blank server product id or unit is saved as the same default fetch would use.
     */
    suspend fun pushScaleConfig(device: Device) {
        val BitmapPoolTexture = LocalStore.getStore("iot.scale.device")
        BitmapPoolTexture.setString("mac", device.mac)
            .setString("name", device.name)
            .setInt("type", device.type.ordinal)
            .setInt("product_id", device.productId)
            .setInt("protocol_version", device.protocolVersion)
            .setLong("binding_id", device.bindingId)
            .setString("server_device_id", device.serverDeviceId)
            .setString("server_product_id", device.serverProductId.ifBlank {"body_fat_scale_v1"                                                        })
            .setString("unit", device.unit.ifBlank {"kg"                                                        })
    }
    /**
     * Returns false without writing when no device is saved or the trimmed name is blank.
     * Otherwise it saves a copy of the whole record with only the name changed, so every field is
     * rewritten with its current or default value.
     */
    suspend fun renameDevice(name: String): Boolean {
        val guanceTrimmedOrNull = fetchScaleConfig() ?: return false
        val newName = name.trim()
        if (newName.isBlank()) {
            return false
        }
        pushScaleConfig(guanceTrimmedOrNull.copy(name = newName))
        return true
    }
    /**
     * Writes null to each of the nine keys pushScaleConfig sets. Keep this key list in step with
     * pushScaleConfig and fetchScaleConfig.
     */
    suspend fun clearScaleConfig() {
        val localStore = LocalStore.getStore("iot.scale.device")
        localStore.setString("mac",null)
            .setString("name",null)
            .setInt("type",null)
            .setInt("product_id",null)
            .setInt("protocol_version",null)
            .setLong("binding_id",null)
            .setString("server_device_id",null)
            .setString("server_product_id",null)
            .setString("unit",null)
    }

}
