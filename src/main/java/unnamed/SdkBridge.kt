package unnamed

import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.Options
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.StatFs
import android.util.Log

import com.ft.sdk.garble.utils.TrackLog
import com.prirovio.vod.VodSDK

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.Locale

import okhttp3.ResponseBody

/**
 * One class used in several factory roles; kind picks the behaviour where it differs, as in
 * create.
 */
open class SdkBridge(@JvmField val kind: Int) : Converter, DataFetcherFactory, CacheKeyUpdater, ModelLoaderProvider, FileCallback {
    fun parameterName(method: Method, index: Int): String {
        return "parameter #${index + 1}"
    }

    fun isOptional(method: Method): Boolean {
        return false
    }

    @Throws(Throwable::class)
    fun rawType(method: Method, declaringClass: Class<*>, proxy: Any?, args: Array<Any?>?): Any? {
        // Always throws; nothing in this class returns a value here.
        throw AssertionError()
    }

    override fun fetch(data: ByteArray): InputStream {
        return ByteArrayInputStream(data)
    }

    /**
     * Adds nothing to the disk cache key.
     */
    override fun updateDiskCacheKey(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        // Kind 25 loads a Uri as an AssetFileDescriptor; every other kind wraps the
        // Server-to-InputStream loader.
        val loader = when (this.kind) {
            25 -> {
                val compat = ModelLoaderCompat(registry.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
                compat
            }

            else -> {
                val httpUriLoader = HttpUriLoader(registry.build(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java))
                httpUriLoader
            }
        }
        return loader
    }

    override fun convert(body: Any): Any {
        return body
    }

    companion object {
        @JvmField
        @Volatile
        var instance: SdkBridge? = null

        @JvmField
        @Volatile
        var commonParams: AnalyticsCommonParams? = null

        @JvmField
        @Volatile
        var ttsdkInitialized = false

        @JvmStatic
        fun toEventType(reason: LifecycleEvent): EventType {
            // The when is exhaustive, so a new LifecycleEvent entry will not compile until it gets
            // a branch here.
            val eventType = when (reason) {
                LifecycleEvent.LOGIN_CHANGED -> EventType.LOGIN_CHANGED
                LifecycleEvent.LOGOUT -> EventType.LOGOUT
                LifecycleEvent.STORE_CHANGED -> EventType.STORE_CHANGED
                LifecycleEvent.TENANT_CHANGED -> EventType.TENANT_CHANGED
                LifecycleEvent.NETWORK_AVAILABLE -> EventType.NETWORK_AVAILABLE
                LifecycleEvent.MANUAL_RETRY -> EventType.MANUAL_RETRY
                LifecycleEvent.LIVE_BOOK_CHANGED -> EventType.LIVE_BOOK_CHANGED
            }
            return eventType
        }

        // The event of the same name. A pull to refresh never goes through the worker; like an
        // unknown reason it counts as the network coming back.
        @JvmStatic
        fun fromReason(reason: EventType): LifecycleEvent =
            LifecycleEvent.entries.firstOrNull { it.name == reason.name } ?: LifecycleEvent.NETWORK_AVAILABLE

        @JvmField
        val ENCODER_FACTORY = SdkBridge(2)
        @JvmField
        val DECODER_FACTORY = SdkBridge(3)
        @JvmField
        val RESOURCE_TRANSCODER = SdkBridge(4)
        @JvmField
        val STREAM_FACTORY = SdkBridge(5)
        @JvmField
        val FILE_FACTORY = SdkBridge(6)
        @JvmField
        val BYTE_ARRAY_FACTORY = SdkBridge(7)

        @JvmStatic
        fun reverseGeocode(context: Context, location: Location): WebLocationAddress? {
            if (!Geocoder.isPresent()) {
                return null
            }
            return try {
                val geocoder = Geocoder(context, Locale.CHINA)
                // Asks for at most one result. Geocoder may block on a network lookup, so this
                // should stay off the main thread.
                val fromLocation = geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: return null
                val address = fromLocation.firstOrNull() ?: return null
                val addressLine = address.getAddressLine(0) ?: ""
                // Locality falls back to subAdminArea; any missing field becomes an empty string,
                // never null.
                val locality = address.locality ?: address.subAdminArea ?: ""
                val subLocality = address.subLocality ?: ""
                val adminArea = address.adminArea ?: ""
                WebLocationAddress(addressLine, locality, subLocality, adminArea)
            } catch (t: Throwable) {
                log(LogLevel.ERROR, "AndroidWebLocationGeocoder", t) { "Reverse geocode system location failed." }
                null
            }
        }

        @JvmStatic
        fun findByName(name: String): MetricKey? {
            for (detailButtonLayout in MetricKey.entries) {
                // Returns the first entry whose value equals name exactly or whose name matches it
                // ignoring case; null if none does.
                if (detailButtonLayout.metricKey == name || detailButtonLayout.name.equals(name, ignoreCase = true)) {
                    return detailButtonLayout
                }
            }
            return null
        }

        @JvmStatic
        fun invokeSafely(action: () -> Unit) {
            // Exceptions are logged at WARN and swallowed; Errors still propagate.
            try {
                action.invoke()
            } catch (exception: Exception) {
                log(LogLevel.WARN, "AppAnalytics", exception) { "Complete app analytics event callback failed." }
            }
        }

        @JvmStatic
        fun trackEvent(eventName: String, eventValue: Long?, callback: (Any?) -> Unit, attributesBuilder: (AnalyticsEventBuilder) -> Unit) {
            val attributes = try {
                val builder = AnalyticsEventBuilder()
                val params = commonParams
                // Common params are added first, so attributesBuilder can overwrite any of their
                // keys.
                if (params != null) {
                    for ((key, value) in params.params()) {
                        builder.attributes.put(key, value)
                    }
                }
                attributesBuilder.invoke(builder)
                // The attributes are copied into a new LinkedHashMap that keeps insertion order.
                LinkedHashMap(builder.attributes)
            } catch (tryException: Exception) {
                log(LogLevel.WARN, "AppAnalytics", null) {
                    "Build app analytics event failed. type=${tryException.javaClass.simpleName}"
                }
                try {
                    // A failed build still completes the callback once, with null, and nothing is
                    // tracked.
                    callback.invoke(null)
                } catch (callbackException: Exception) {
                    log(LogLevel.WARN, "AppAnalytics", callbackException) { "Complete app analytics result callback failed." }
                }
                return
            }
            val callbackAdapter = CallbackAdapter2(2, callback)
            val tracker = MediaUtils.tracker
            if (tracker == null) {
                // No tracker means nothing is tracked; the callback gets NON_MAIN_PROCESS outside
                // the main process, otherwise NOT_INITIALIZED.
                val reason = Rejected(
                    if (MediaUtils.isNonMainProcess) EventErrorCode.NON_MAIN_PROCESS else EventErrorCode.NOT_INITIALIZED
                )
                try {
                    callbackAdapter.reportAnalyticsEvent(reason)
                } catch (ignored: Exception) {
                    // callback failures are ignored
                }
                return
            }
            try {
                tracker.track(eventName, attributes, eventValue, callbackAdapter)
            } catch (fallbackException: Exception) {
                try {
                    // A throwing tracker is reported to the callback as PERSISTENCE_FAILURE.
                    callbackAdapter.reportAnalyticsEvent(Rejected(EventErrorCode.PERSISTENCE_FAILURE))
                } catch (ignored: Exception) {
                    // callback failures are ignored
                }
            }
        }

        @JvmStatic
        fun initVodSdk(context: Context): Boolean {
            return try {
                VodSDK.openAllVodLog()
                val file = File(context.cacheDir, "vod-cache")
                if (!file.exists()) {
                    file.mkdirs()
                }
                val absolutePath = file.absolutePath
                val vodConfigBuilder = VodConfigBuilder(context)
                vodConfigBuilder.cacheDir = absolutePath
                // Cache size grows with the total size of the cache volume.
                val diskCapacity = try {
                    val statFs = StatFs(absolutePath)
                    // The total size of the volume, not its free space.
                    val blockCount = statFs.blockCountLong * statFs.blockSizeLong
                    // Under 16 GiB gives 100 MiB, under 32 GiB 200 MiB, under 64 GiB 300 MiB,
                    // otherwise 512 MiB. For example, a 128 GiB volume gets 512 MiB.
                    if (blockCount >= 17179869184L) {
                        if (blockCount < 34359738368L) {
                            (200 * 1048576).toLong()
                        } else if (blockCount < 68719476736L) {
                            (300 * 1048576).toLong()
                        } else {
                            (512 * 1048576).toLong()
                        }
                    } else {
                        (100 * 1048576).toLong()
                    }
                } catch (fallbackException: Exception) {
                    // If StatFs fails, the smallest size, 100 MiB, is used.
                    log(LogLevel.ERROR, "ContentDetailTtsdk", fallbackException) { "Calculate TTSDK cache size failed." }
                    (100 * 1048576).toLong()
                }
                // The largest value, 512 MiB = 536870912 bytes, fits in an Int.
                vodConfigBuilder.maxDiskCapacity = diskCapacity.toInt()
                val vodConfig = vodConfigBuilder.build()
                val ttsBuilder = TtsConfigBuilder()
                ttsBuilder.context = context
                ttsBuilder.appKey = "YOUR_TTSDK_APP_ID"
                ttsBuilder.licenseFilePath = "assets:///ttslicense/YOUR_TTSDK_LICENSE.lic"
                ttsBuilder.serverUrl = "China"
                ttsBuilder.appName = "SampleApp"
                ttsBuilder.userId = "default"
                ttsBuilder.vodConfig = vodConfig
                ttsBuilder.version = "1.0"
                TTSManager.initialize(ttsBuilder.build())
                ttsdkInitialized = true
                log(LogLevel.INFO, "ContentDetailTtsdk", null) { "TTSDK initialized." }
                true
            } catch (exception: Exception) {
                ttsdkInitialized = false
                log(LogLevel.ERROR, "ContentDetailTtsdk", exception) { "TTSDK initialize failed." }
                false
            }
        }

        @JvmStatic
        fun resolveLiveState(lives: List<HomeLive>): HomeLiveDisplay {
            // Status 1 means living. Any living entry gives LIVING with only those; otherwise a
            // non-empty list gives PENDING; an empty list gives HIDDEN.
            val livingLives = lives.filter { live ->
                live.status == 1
            }
            if (livingLives.isNotEmpty()) {
                return HomeLiveDisplay(ContentStatus.LIVING, livingLives = livingLives)
            }
            if (lives.isNotEmpty()) {
                // Names that are null or blank are dropped, but pendingLives keeps every entry.
                val pendingNames = lives.mapNotNull { live -> live.name?.takeIf { !it.isBlank() } }
                return HomeLiveDisplay(ContentStatus.PENDING, pendingNames = pendingNames, pendingLives = lives)
            }
            return HomeLiveDisplay(ContentStatus.HIDDEN)
        }

        @JvmStatic
        fun trackEventSimple(eventName: String, eventValue: Long, attributesBuilder: (AnalyticsEventBuilder) -> Unit) {
            trackEvent(eventName, eventValue, ResultCallbackAdapter(ServiceFactory(1), 0), attributesBuilder)
        }

        // Writes to the log sinks of the level and tag, if there are any; a failing message builder is logged instead.
        private inline fun log(level: LogLevel, tag: String, error: Throwable?, message: () -> String) {
            val sinks = Quill.sinksFor(level, tag)
            if (sinks.isEmpty()) {
                return
            }
            val text = try {
                message()
            } catch (t: Throwable) {
                Quill.dispatch(sinks, level, tag, t, "Quill message supplier failed.")
                return
            }
            Quill.dispatch(sinks, level, tag, error, text)
        }
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun onFile(resource: Any, file: File, options: Options): Boolean {
        // Only IOException is caught; a resource of another type throws ClassCastException.
        val drawable = (resource as DecodedResource).get() as WebpDrawable
        try {
            // A read-only duplicate keeps its own position, so writing it does not move the
            // decoder's buffer.
            val asReadOnlyBuffer = drawable.buffer.asReadOnlyBuffer()
            ByteBufferUtil.toFile(asReadOnlyBuffer, file)
            return true
        } catch (e: IOException) {
            // Level 5 is Log.WARN; the failure is only logged when that level is enabled for the
            // tag.
            if (Log.isLoggable("WebpEncoder", 5)) {
                TrackLog.w("WebpEncoder", "Failed to encode WebP drawable data", e)
            }
            return false
        }
    }

    fun resolve(options: Options): Int {
        return 1
    }

    suspend fun fetchGuideUrl(): String? {
        val store = LocalStore.getStore("iot.scale.health-advice")
        val guideUrl = store.getString("guide_url")
        // A blank stored value is treated the same as an absent one.
        if (guideUrl != null && !guideUrl.isBlank()) {
            return guideUrl
        }
        return null
    }

    suspend fun updateGuideUrl(guideUrl: String?) {
        val store = LocalStore.getStore("iot.scale.health-advice")
        // Null and blank are both stored as null, so fetchGuideUrl returns null for either.
        val normalized = if (guideUrl == null || guideUrl.isBlank()) null else guideUrl
        store.setString("guide_url", normalized)
    }
}
