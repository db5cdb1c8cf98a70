/*
 * Gathers many unrelated helpers into one class that implements a long list of interfaces, with
 * the integer kind choosing behaviour in only three overrides: convert, getDataClass and toString.
 * The instance methods parse colours from JSON, copy response bodies, create SHA-256 digests, open
 * and close file descriptors, and point media readers at asset slices. Suspend helpers keep a
 * scale user profile and a per-member prompt counter in LocalStore. The companion holds shared
 * instances and static helpers for several jobs: download records stored as JSON in
 * SharedPreferences, ALPN protocol bytes, size-capped Base64 media encoding, calendar lookup and
 * event insertion, and route opening.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.ft.sdk.garble.utils.TrackLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.TimeZone

import okhttp3.Protocol
import okhttp3.ResponseBody

import okio.Buffer

import com.airbnb.lottie.parser.moshi.JsonReader
import com.bumptech.glide.util.pool.FactoryPools

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

import org.json.JSONArray
import org.json.JSONObject

class MultiKindHelper(private val kind: Int) :
    Converter,
    Hideable,
    ValueInterpolator,
    CoroutineContext.Key<CoroutineContext.Element>,
    DataFetcherFactory,
    ModelLoaderProvider,
    FileFetcherFactory,
    FactoryPools.Factory<Any>,
    SharingStarted,
    MediaDataProcessor
{

    // Closes the descriptor passed in, such as one returned by openFileDescriptor. Any other type
    // fails the cast with ClassCastException.
    override fun release(obj: Any) {
        (obj as ParcelFileDescriptor).close()
    }

    // Lottie's empty-keyframes side (its KeyframesWrapper: isEmpty, containsFloat, containsValue,
    // currentValue, upperBound, asRange): nothing uses this class as one (the served Lottie plays
    // the animations); left out with the Lottie copies.

    fun bindActivity(activity: FragmentActivity) {}

    // Has no effect other than a WARN log under the "PopupScheduler" tag, and it returns early
    // when no sink accepts that level and tag.
    override fun hide() {
        val sinks = Quill.sinksFor(LogLevel.WARN, "PopupScheduler")
        if (sinks.isEmpty()) return
        Quill.dispatch(
            sinks,
            LogLevel.WARN,
            "PopupScheduler",
            null,
            "LivingShower is not bound; preempt ignored."
        )
    }

    // Like hide, this only logs a WARN, and only when a sink is registered for it.
    override fun show() {
        val sinks = Quill.sinksFor(LogLevel.WARN, "PopupScheduler")
        if (sinks.isEmpty()) return
        Quill.dispatch(
            sinks,
            LogLevel.WARN,
            "PopupScheduler",
            null,
            "LivingShower is not bound; occupy may linger until release."
        )
    }

    // Reads three or four numbers, which may be wrapped in a JSON array, and returns a packed ARGB
    // int. The duration argument is never read.
    override fun interpolate(reader: JsonReader, duration: Float): Any {
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        var red = reader.nextDouble()
        var green = reader.nextDouble()
        var blue = reader.nextDouble()
        // The fourth number is optional. When the next token isn't a number, alpha defaults to
        // 1.0.
        var alpha = if (reader.peek() == JsonReader.Token.NUMBER) reader.nextDouble() else 1.0
        if (isArray) {
            reader.endArray()
        }
        // Components given in 0..1 are scaled up to 0..255
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    // Kind 0 returns the value's toString. Every other kind expects a ResponseBody and returns a
    // fully buffered copy, so a value of any other type throws ClassCastException.
    override fun convert(value: Any): Any = when (kind) {
        0 -> value.toString()
        else -> createResponseBodyCopy(value as ResponseBody)
    }

    // Each call returns a new holder around a fresh SHA-256 digest. Every Java platform must
    // provide SHA-256, so a missing algorithm is treated as impossible and rethrown as an
    // AssertionError.
    override fun create(): Any {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (unexpected: NoSuchAlgorithmException) {
            throw AssertionError(unexpected)
        }
    }

    // The registry is ignored, and each call builds a new ConstantLoader(1).
    override fun createLoader(registry: ModelLoaderRegistry): ModelLoader<*, *> {
        return ConstantLoader(1)
    }

    override fun retrieveFrom(
        retriever: MediaMetadataRetriever,
        channel: Any
    ) {
        // The channel must be an AssetFileDescriptor. Passing its offset and length limits reading
        // to the asset's region rather than the whole underlying file.
        val file = channel as AssetFileDescriptor
        retriever.setDataSource(file.fileDescriptor, file.startOffset, file.length)
    }

    override fun fetch(bs: ByteArray): Any {
        // ByteBuffer.wrap shares the array instead of copying it, so later writes to bs show
        // through the buffer.
        return ByteBuffer.wrap(bs)
    }

    override fun openFileDescriptor(file: File): ParcelFileDescriptor {
        // The file is opened read-only. ParcelFileDescriptor.open throws FileNotFoundException
        // when the file can't be opened.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun extractFrom(extractor: MediaExtractor, config: Any) {
        // Works the same way as retrieveFrom: only the asset's offset and length window is given
        // to the extractor.
        val info = config as AssetFileDescriptor
        extractor.setDataSource(info.fileDescriptor, info.startOffset, info.length)
    }

    override fun getDataClass(): Class<*> {
        // Only kind 12 reports ByteBuffer. Every other kind, including all companion instances,
        // reports ParcelFileDescriptor.
        return when (kind) {
            12 -> ByteBuffer::class.java
            else -> ParcelFileDescriptor::class.java
        }
    }

    // Emits a single START and ignores the subscriber count, so sharing begins at once and is
    // never stopped.
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return flowOf(SharingCommand.START)
    }

    // Kind 25 names itself like the eager sharing strategy. Other kinds use the default Object
    // string.
    override fun toString(): String = when (kind) {
        25 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    // Clamps each numeric field before it is written, so a height of 90 is stored as 100. The
    // birth year and member id are written unchanged.
    suspend fun saveScaleProfile(profile: ScaleUserProfile) {
        LocalStore.getStore("iot.scale.profile")
            .setLong("member_id", profile.memberId)
            .setBoolean("gender_male", profile.genderMale)
            .setInt("birth_year", profile.birthYear)
            .setInt("birth_month", profile.birthMonth.coerceIn(1, 12))
            .setInt("birth_day", profile.birthDay.coerceIn(1, 31))
            .setInt("height_cm", profile.heightCm.coerceIn(100, 250))
            .setInt("reference_weight_kg", profile.referenceWeightKg.coerceIn(40, 150))
    }

    // Missing keys fall back to the defaults shown. The same ranges are applied again on read, so
    // values written outside saveScaleProfile still come back within bounds.
    suspend fun fetchProfile(): ScaleUserProfile {
        return ScaleUserProfile(
            LocalStore.getStore("iot.scale.profile").getLong("member_id"),
            LocalStore.getStore("iot.scale.profile").getBooleanOrDefault("gender_male", false),
            LocalStore.getStore("iot.scale.profile").getIntOrDefault("birth_year", 1966),
            LocalStore.getStore("iot.scale.profile").getIntOrDefault("birth_month", 1).coerceIn(1, 12),
            LocalStore.getStore("iot.scale.profile").getIntOrDefault("birth_day", 1).coerceIn(1, 31),
            LocalStore.getStore("iot.scale.profile").getIntOrDefault("height_cm", 165).coerceIn(100, 250),
            LocalStore.getStore("iot.scale.profile").getIntOrDefault("reference_weight_kg", 79).coerceIn(40, 150),
        )
    }

    suspend fun computeAge(): Int {
        val profile = fetchProfile()
        val by = profile.birthYear
        val bm = profile.birthMonth
        val bd = profile.birthDay
        val cal = Calendar.getInstance()
        val y = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to compare it with the stored 1..12 month.
        val m = cal.get(Calendar.MONTH) + 1
        val d = cal.get(Calendar.DAY_OF_MONTH)
        var age = y - by
        if (m < bm || (m == bm && d < bd)) age -= 1
        // The result is always kept between 1 and 100.
        return age.coerceIn(1, 100)
    }

    // Returns true only when a member id is given, the account isn't bound, and that member's
    // counter is below 5.
    suspend fun shouldShowBindPrompt(memberId: Long?, bound: Boolean): Boolean {
        if (memberId == null) return false
        if (bound) return false
        // Each member has its own counter key, so counts never mix between members.
        val count = LocalStore.getStore("user.wechat-bind-prompt").getIntOrDefault("shown_count_$memberId", 0)
        return count < 5
    }

    suspend fun incrementPromptCount(memberId: Long) {
        val count = LocalStore.getStore("user.wechat-bind-prompt").getIntOrDefault("shown_count_$memberId", 0)
        // The counter stops at 5, the same limit shouldShowBindPrompt checks, so it never grows
        // past the point where prompting stops.
        if (count < 5) {
            LocalStore.getStore("user.wechat-bind-prompt").setInt("shown_count_$memberId", count + 1)
        }
    }

    companion object {
        val VARIANT_0 = MultiKindHelper(0)
        val VARIANT_1 = MultiKindHelper(1)
        val VARIANT_2 = MultiKindHelper(2)
        val VARIANT_3 = MultiKindHelper(3)
        @JvmField
        val VARIANT_4 = MultiKindHelper(4)
        @JvmField
        val VARIANT_5 = MultiKindHelper(5)
        val VARIANT_6 = MultiKindHelper(6)
        val VARIANT_7 = MultiKindHelper(7)
        val VARIANT_8 = MultiKindHelper(8)

        /** Converts a value to its string (kind 0). */
        @JvmField
        val TO_STRING = MultiKindHelper(0)

        /**
         * Name of the SharedPreferences file that holds the download records.
         */
        private const val WEB_FILE_DOWNLOAD_STORE_NAME = "web_file_download_records"

        /**
         * Key in that file whose value is the whole record list as one JSON array string.
         */
        private const val WEB_FILE_DOWNLOAD_RECORDS_KEY = "download_records"

        /**
         * Rewrites the full list on every call.
         */
        @JvmStatic
        fun saveDownloadRecord(context: Context, record: WebFileDownloadRecord): Boolean {
            return runCatching {
                val updated =
                    loadDownloadRecords(context)
                        .toMutableList()
                        .also { it.removeAll { existing -> existing.url == record.url } }
                        .apply { add(record) }

                context.applicationContext
                    .getSharedPreferences(WEB_FILE_DOWNLOAD_STORE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(WEB_FILE_DOWNLOAD_RECORDS_KEY, serializeRecords(updated))
                    .apply()
                true
            }.getOrElse { error ->
                val sinks = Quill.sinksFor(LogLevel.ERROR, "WebFileDownloadRepository")
                if (sinks.isNotEmpty()) Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    "WebFileDownloadRepository",
                    error,
                    "Failed to save web file download record."
                )
                // Any exception while loading, serializing or editing is logged, and the method
                // returns false.
                false
            }
        }

        /**
         * Writes one JSON object per record with six fields, keeping list order so that
         * loadDownloadRecords returns them in the same order.
         */
        fun serializeRecords(records: List<WebFileDownloadRecord>): String {
            val array =
                org.json.JSONArray().apply {
                    records.forEach { record ->
                        put(
                            JSONObject()
                                .put("url", record.url)
                                .put("downloadId", record.downloadId)
                                .put("fileName", record.fileName)
                                .put("localUri", record.localUri)
                                .put("status", record.status)
                                .put("updatedAtMillis", record.updatedAtMillis)
                        )
                    }
                }
            return array.toString()
        }

        fun parseRecord(obj: JSONObject): WebFileDownloadRecord? {
            val url = StringBuilderFactory.optNormalizedString(obj, "url", "")
            val fileName = StringBuilderFactory.optNormalizedString(obj, "fileName", "")
            val localUri = StringBuilderFactory.optNormalizedString(obj, "localUri", "")
            val status = StringBuilderFactory.optNormalizedString(obj, "status", "")

            // A record missing any of the four text fields is dropped rather than half-filled.
            if (url.isBlank() || fileName.isBlank() || localUri.isBlank() || status.isBlank()) {
                return null
            }

            return WebFileDownloadRecord(
                url,
                fileName,
                obj.optLong("downloadId", -1L),
                obj.optLong("updatedAtMillis", 0L),
                localUri,
                status,
            )
        }

        @JvmStatic
        fun loadDownloadRecords(context: Context): List<WebFileDownloadRecord> {
            val encoded =
                context.applicationContext
                    .getSharedPreferences(WEB_FILE_DOWNLOAD_STORE_NAME, Context.MODE_PRIVATE)
                    .getString(WEB_FILE_DOWNLOAD_RECORDS_KEY, null)
                    .orEmpty()
            // A missing or blank stored value means there are no records, and it isn't treated as
            // an error.
            if (encoded.isBlank()) return emptyList()

            return encoded.runCatching {
                JSONArray(this).let { array ->
                    buildList {
                        for (i in 0 until array.length()) {
                            // Entries that aren't objects are skipped. So are objects that
                            // parseRecord rejects, which is why an array of 3 with one entry
                            // lacking a url yields 2 records.
                            val item = array.optJSONObject(i) ?: continue
                            add(parseRecord(item) ?: continue)
                        }
                    }
                }
            }.getOrElse { error ->
                val sinks = Quill.sinksFor(LogLevel.ERROR, "WebFileDownloadRepository")
                if (sinks.isNotEmpty()) Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    "WebFileDownloadRepository",
                    error,
                    "Failed to parse web file download records."
                )
                // Malformed JSON is logged and gives an empty list, so saveDownloadRecord then
                // replaces the stored data with just the new record.
                emptyList()
            }
        }

        /**
         * Drops HTTP/1.0 and keeps the others in their given order as OkHttp identifiers such as
         * "h2" or "http/1.1".
         */
        fun filteredProtocolNames(protocols: List<Protocol>): List<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

        /**
         * Builds the ALPN wire list: each name is preceded by one length byte. For example,
         * [HTTP_2, HTTP_1_1] gives 0x02 "h2" 0x08 "http/1.1", which is 12 bytes.
         */
        fun protocolStringBytes(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            filteredProtocolNames(protocols).forEach { protocolName ->
                buffer.writeByte(protocolName.length)
                buffer.writeUtf8(protocolName)
            }
            return buffer.readByteArray()
        }

        private fun createResponseBodyCopy(sourceBody: ResponseBody): ResponseBody {
            // Reads the whole body into memory and then closes the original through use. The copy
            // keeps the same content type and length and can still be read afterwards.
            return sourceBody.use {
                val copiedBuffer = Buffer()
                sourceBody.source().readAll(copiedBuffer)
                ResponseBody.create(sourceBody.contentType(), sourceBody.contentLength(), copiedBuffer)
            }
        }

        /**
         * The cap is 10 × 1024 × 1024 = 10,485,760 bytes, and it is checked for every kind of
         * source.
         */
        private val MAX_MEDIA_BASE64_BYTES = 10 * 1024 * 1024

        /**
         * Returns a single-line Base64 string, or null when the source is blank, missing, not a
         * regular file, over the cap, unreadable, or fails in any way. A failure is also logged.
         */
        fun encodeMediaToBase64(context: Context, source: String): String? {
            val normalizedSource = source.trim()
            if (normalizedSource.isBlank()) return null

            return runCatching {
                when {
                    normalizedSource.startsWith("content:", ignoreCase = true) -> {
                        context.contentResolver.openInputStream(Uri.parse(normalizedSource))?.use { input ->
                            val bytes = readLimitedBytes(input) ?: return null
                            Base64.encodeToString(bytes, Base64.NO_WRAP)
                        }
                    }

                    normalizedSource.startsWith("file:", ignoreCase = true) -> {
                        // A file URI is reduced to its path. The size is checked with length()
                        // before the whole file is read into memory.
                        val file = File(Uri.parse(normalizedSource).path.orEmpty())
                        if (!file.exists() || !file.isFile || file.length() > MAX_MEDIA_BASE64_BYTES) return null
                        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                    }

                    else -> {
                        // Any other text is treated as a plain filesystem path.
                        val file = File(normalizedSource)
                        if (!file.exists() || !file.isFile || file.length() > MAX_MEDIA_BASE64_BYTES) return null
                        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                    }
                }
            }.getOrElse { error ->
                val sinks = Quill.sinksFor(LogLevel.ERROR, "WebMediaBase64Converter")
                if (sinks.isNotEmpty()) Quill.dispatch(
                    sinks,
                    LogLevel.ERROR,
                    "WebMediaBase64Converter",
                    error,
                    "Failed to convert web media to base64."
                )
                null
            }
        }

        /**
         * Counts bytes as it reads. It gives up with null as soon as the running total passes the
         * cap, so at most one buffer beyond the cap is read, and exactly 10,485,760 bytes is still
         * accepted.
         */
        private fun readLimitedBytes(input: InputStream): ByteArray? {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var total = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
                if (total > MAX_MEDIA_BASE64_BYTES) return null
                output.write(buffer, 0, read)
            }
            return output.toByteArray()
        }

        /**
         * Returns the first calendar flagged as primary. If there is none, it returns the first
         * row's id, and it returns null when there are no rows or the query returns no cursor.
         */
        @JvmStatic
        fun findCalendarId(context: Context): Long? {
            val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.IS_PRIMARY)
            val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                null,
                null,
                null,
            ) ?: return null

            cursor.use {
                val calendarIdIndex = cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID)
                val isPrimaryIndex = cursor.getColumnIndexOrThrow(CalendarContract.Calendars.IS_PRIMARY)
                var fallbackCalendarId: Long? = null

                while (cursor.moveToNext()) {
                    val calendarId = cursor.getLong(calendarIdIndex)
                    // The first id seen is kept so that a fallback exists when no row has
                    // IS_PRIMARY equal to 1.
                    if (fallbackCalendarId == null) {
                        fallbackCalendarId = calendarId
                    }
                    if (cursor.getInt(isPrimaryIndex) == 1) {
                        return calendarId
                    }
                }

                return fallbackCalendarId
            }
        }

        /**
         * Adds a one-hour event with an alarm in the device's default time zone and returns the
         * new row id, or null when the insert gives back no URI.
         */
        @JvmStatic
        fun insertEvent(
            context: Context,
            title: String,
            calendarId: Long,
            startMillis: Long,
        ): Long? {
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, "exampleapp://app.example/splash")
                put(CalendarContract.Events.DTSTART, startMillis)
                // The end time is the start plus 3,600,000 ms, so a start of 0 ends at 3,600,000.
                put(CalendarContract.Events.DTEND, startMillis + DateUtils.HOUR_IN_MILLIS)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }

            return context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)?.let(ContentUris::parseId)
        }

        @JvmStatic
        fun openRoute(context: Context, spec: RouteSpec): Boolean {
            val path = spec.path
            val container = AsterRuntime.instance
            // Calling this before the runtime is set up throws IllegalStateException through
            // error().
            if (container == null) {
                error("Aster.initialize() must be called before using capabilities or routes.")
            }
            val failureMessage =
                if (RoutePathValidator.isValid(path)) {
                    null
                } else {
                    "Invalid route path '" + path +
                        "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'."
                }
            // An invalid path is logged but not rejected. The request is still built with its
            // validity flag set to false.
            if (failureMessage != null) {
                TrackLog.e("Aster", failureMessage)
            }
            val route = RouteRequest(path, failureMessage == null)

            for ((key, value) in spec.longParams) {
                (route.extras as Bundle).putLong(key, (value as Number).toLong())
            }
            for ((key, value) in spec.stringParams) {
                (route.extras as Bundle).putString(key, value)
            }

            // The result of navigate is passed straight back to the caller.
            return route.navigate(context)
        }

    }
}
