/*
 * Stateless helpers, apart from the constant tables, gathered in one object for several unrelated
 * jobs. They export a body-composition result to JSON, unpack bits and text from arrays of 6-bit
 * values, probe an image stream's header, build and copy maps, read and write files, create
 * channels, sample a perspective-corrected bit grid and decode QR codes from bitmaps. QR decoding
 * runs from decodeQrBitmap through tryDecodeStage, which wraps decodeFirstBarcodeWithQrReader and
 * decodeWithHints, and both of these read luminance from bitmapLuminance. toJson writes through
 * addDoubleProperty, addIntegerProperty and addFiniteProperty, the map builders size through
 * mapCapacity and fill through putPairs, readFileText ends in readAll and writeTextToFile in
 * writeTextChunked.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.FileProvider
import com.google.gson.JsonObject
import com.google.zxing.Binarizer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.common.PerspectiveTransform
import kotlinx.coroutines.Job
import org.json.JSONObject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.nio.Buffer
import java.nio.CharBuffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.text.DecimalFormat
import java.util.Arrays
import java.util.Collections
import kotlin.coroutines.resume

object CommonUtils {

    @JvmField
    val BIT_MAP_CODES = byteArrayOf(33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2)

    @JvmField
    val BIT_MAP_ROWS = arrayOf(
        byteArrayOf(39, 40, 41, 42, 31, 32),
        byteArrayOf(33, 34, 35, 36, 25, 26),
        byteArrayOf(27, 28, 29, 30, 19, 20),
        byteArrayOf(21, 22, 23, 24, 13, 14),
        byteArrayOf(15, 16, 17, 18, 7, 8),
        byteArrayOf(9, 10, 11, 12, 1, 2)
    )

    @JvmField
    val DIGIT_GROUP_CODES = byteArrayOf(55, 56, 57, 58, 59, 60, 49, 50, 51, 52)

    @JvmField
    val EMPTY_BYTES = byteArrayOf()

    /**
     * The order in which decodeQrBitmap retries rotated copies; it stops at the first angle that
     * yields text.
     */
    @JvmField
    val ROTATION_ANGLES = floatArrayOf(90f, 180f, 270f)

    @JvmField
    val SEGMENT_TABLES = arrayOf("",
        "",
        "",
        "",
        ""
    )

    @JvmField
    val GROUP_CODES_C = byteArrayOf(39, 40, 41, 42, 31, 32)

    /**
     * Builds the JSON for one measurement. Weight (when finite) and the flags are always written,
     * impedance only when positive, and the text fields only when non-blank. Every composition,
     * control, energy and score value is written only when weightOnly is false. Doubles pass
     * through addDoubleProperty and addFiniteProperty, so null, NaN and infinite values leave
     * their key out; integers are skipped only when null. Several values are written under more
     * than one key.
     */
    @JvmStatic
    fun toJson(result: BodyCompositionResult, impedance: Int): JsonObject {
        val score = result.bodyCompositionScore
        val standardWeight = result.standardWeightKg
        val muscleMass = result.softLeanMassKg
        val bodyFatRate = result.bodyFatPercent
        val weightOnly = result.weightOnly
        val json = JsonObject()
        addFiniteProperty(json, "weight", result.weightKg)
        // Zero or negative impedance adds no impedance keys at all; for example, 0 adds neither
        // key, while 512 adds both with the value 512.
        if (impedance > 0) {
            json.addProperty("impedanceRaw", impedance)
            json.addProperty("impedance", impedance)
        }
        addDoubleProperty(json, "", result.bmi)
        json.addProperty("weightOnly", weightOnly)
        val hint = result.hint
        if (hint != null && !hint.isBlank()) {
            json.addProperty("hint", hint)
        }
        val algorithmVersion = result.algorithmVersion
        if (algorithmVersion != null && !algorithmVersion.isBlank()) {
            json.addProperty("algorithmVersion", algorithmVersion)
            json.addProperty("version", algorithmVersion)
        }
        val population = result.population
        if (population != null && !population.isBlank()) {
            json.addProperty("population", population)
        }
        // Written even when weightOnly is true.
        json.addProperty("impedanceEstimated", result.impedanceEstimated)
        addDoubleProperty(json, "resistanceOhm", result.resistanceOhm)
        // A weight-only result stops here, so the output holds none of the keys below.
        if (!weightOnly) {
            addDoubleProperty(json, "bodyFatRate", bodyFatRate)
            addDoubleProperty(json, "", bodyFatRate)
            addDoubleProperty(json, "", result.fatMassKg)
            val visceralFatLevel = result.visceralFatLevel
            addDoubleProperty(json, "visceralFatLevel", visceralFatLevel)
            addDoubleProperty(json, "", visceralFatLevel)
            addDoubleProperty(json, "", result.visceralFatArea)
            addDoubleProperty(json, "", muscleMass)
            addDoubleProperty(json, "muscleMass", muscleMass)
            val muscleRate = result.softLeanMassPercent
            addDoubleProperty(json, "slmPercent", muscleRate)
            addDoubleProperty(json, "muscleRate", muscleRate)
            val skeletalMuscleMass = result.skeletalMuscleKg
            addDoubleProperty(json, "", skeletalMuscleMass)
            addDoubleProperty(json, "skeletalMuscleMass", skeletalMuscleMass)
            val skeletalMuscleRate = result.skeletalMusclePercent
            addDoubleProperty(json, "smmPercent", skeletalMuscleRate)
            addDoubleProperty(json, "skeletalMuscleRate", skeletalMuscleRate)
            addDoubleProperty(json, "", result.appendicularSkeletalMuscleKg)
            addDoubleProperty(json, "asmi", result.asmi)
            addDoubleProperty(json, "", result.fatFreeMassKg)
            addDoubleProperty(json, "ffmi", result.ffmi)
            addDoubleProperty(json, "", result.smi)
            val totalBodyWater = result.totalBodyWaterKg
            addDoubleProperty(json, "", totalBodyWater)
            addDoubleProperty(json, "totalBodyWater", totalBodyWater)
            val waterRate = result.bodyWaterPercent
            addDoubleProperty(json, "waterRate", waterRate)
            addDoubleProperty(json, "", waterRate)
            addDoubleProperty(json, "protein", result.proteinKg)
            val proteinRate = result.proteinPercent
            addDoubleProperty(json, "proteinRate", proteinRate)
            addDoubleProperty(json, "pp", proteinRate)
            val boneMass = result.boneWetWeightKg
            addDoubleProperty(json, "boneMass", boneMass)
            addDoubleProperty(json, "boneWetWeight", boneMass)
            addDoubleProperty(json, "", boneMass)
            addDoubleProperty(json, "boneMineral", result.boneMineralKg)
            addDoubleProperty(json, "standardWeight", standardWeight)
            addDoubleProperty(json, "", standardWeight)
            val muscleControl = result.muscleControlKg
            addDoubleProperty(json, "muscleControl", muscleControl)
            addDoubleProperty(json, "", muscleControl)
            val weightControl = result.weightControlKg
            addDoubleProperty(json, "weightControl", weightControl)
            addDoubleProperty(json, "", weightControl)
            val fatControl = result.fatControlKg
            addDoubleProperty(json, "fatControl", fatControl)
            addDoubleProperty(json, "", fatControl)
            addIntegerProperty(json, "", result.bmr)
            addIntegerProperty(json, "bmrMifflin", result.bmrMifflin)
            val bodyAge = result.bodyCompositionAge
            addIntegerProperty(json, "bodyAge", bodyAge)
            addIntegerProperty(json, "bodyCompositionAge", bodyAge)
            addIntegerProperty(json, "", bodyAge)
            addIntegerProperty(json, "bodyCompositionScore", score)
            addIntegerProperty(json, "bodyScore", score)
            addIntegerProperty(json, "", score)
            addIntegerProperty(json, "healthScore", score)
            // The nested object appears only when a detail exists. Its five numbers drop out one
            // by one when not finite, while the two remaining fields are added as given.
            val scoreDetail = result.scoreDetail
            if (scoreDetail != null) {
                val detailJson = JsonObject()
                addFiniteProperty(detailJson, "bodyFatScore", scoreDetail.bodyFatScore)
                addFiniteProperty(detailJson, "muscleScore", scoreDetail.muscleScore)
                addFiniteProperty(detailJson, "bmiScore", scoreDetail.bmiScore)
                addFiniteProperty(detailJson, "visceralScore", scoreDetail.visceralScore)
                addFiniteProperty(detailJson, "rawTotal", scoreDetail.rawTotal)
                detailJson.addProperty("elderlyCriteria", scoreDetail.elderlyCriteria)
                detailJson.addProperty("weakestDomain", scoreDetail.weakestDomain)
                json.add("scoreDetail", detailJson)
            }
        }
        return json
    }

    @JvmStatic
    fun isAndroidQOrLater(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

    /**
     * Accepts exactly the integers 1 to 5; 0, 6 and negative values return false.
     */
    @JvmStatic
    fun isValidMode(mode: Int): Boolean =
        mode == 1
            || mode == 2
            || mode == 3
            || mode == 4
            || mode == 5

    /**
     * Assembles an integer from bits spread over 6-bit values. Each entry of bitPositions is a
     * 1-based bit number n, and bit n lives in bytes[(n - 1) / 6], counted from the high end of
     * the six (mask 32 down to 1). The first position becomes the most significant bit of the
     * result.
     */
    @JvmStatic
    fun readBits(bytes: ByteArray, bitPositions: ByteArray): Int {
        var value = 0
        for (index in bitPositions.indices) {
            // For example, position 8 gives bit 7, which selects byte index 1 and mask 1 shl (5 -
            // 1) = 16.
            val bit = bitPositions[index] - 1
            val byteValue = bytes[bit / 6]
            // With three positions whose bits read 1, 0, 1, the shifts are 2, 1 and 0, giving 4 +
            // 0 + 1 = 5.
            value += (if (((1 shl (5 - (bit % 6))) and byteValue.toInt()) == 0) 0 else 1) shl (bitPositions.size - index - 1)
        }
        return value
    }

    @JvmStatic
    fun decodeTextSegments(bytes: ByteArray, start: Int, len: Int): String {
        val result = StringBuilder()
        var position = start
        // -1 means no temporary switch is pending; a positive count is how many more values are
        // read before savedTable is restored.
        var shiftCount = -1
        var table = 0
        var savedTable = 0
        while (position < start + len) {
            val charAt = SEGMENT_TABLES[table][bytes[position].toInt()]
            when (charAt) {
                '\uFFF0', '\uFFF1', '\uFFF2', '\uFFF3', '\uFFF4' -> {
                    savedTable = table
                    table = charAt.code - 0xFFF0
                    // The count is 1 here, becomes 0 after the next value is decoded, and the
                    // table is restored right after that value.
                    shiftCount = 1
                }
                '\uFFF5' -> {
                    shiftCount = 2
                    savedTable = table
                    table = 0
                }
                '\uFFF6' -> {
                    shiftCount = 3
                    savedTable = table
                    table = 0
                }
                '\uFFF7' -> {
                    shiftCount = -1
                    table = 0
                }
                '\uFFF8' -> {
                    shiftCount = -1
                    table = 1
                }
                '\uFFF9' -> {
                    // Dropping the pending count makes a temporary table permanent, since the
                    // restore below fires only when the count reaches 0.
                    shiftCount = -1
                }
                '\uFFFB' -> {
                    // Nine-digit number packed into the next five 6-bit values
                    val packed = (bytes[position + 1].toInt() shl 24) + (bytes[position + 2].toInt() shl 18) + (bytes[position + 3].toInt() shl 12) + (bytes[position + 4].toInt() shl 6)
                    // The control value and its five operands take six positions; the loop's
                    // position++ below steps past the last operand.
                    position += 5
                    // For example, operands 0, 0, 0, 1, 2 give (1 shl 6) + 2 = 66, which is
                    // appended as "000000066".
                    val number = packed + bytes[position]
                    result.append(DecimalFormat("000000000").format(number.toLong()))
                }
                else -> {
                    result.append(charAt)
                }
            }
            // The count drops on every value, control codes included, so a control code inside a
            // shifted span uses up one step of that span.
            val nextShiftCount = shiftCount - 1
            if (shiftCount == 0) {
                table = savedTable
            }
            position++
            shiftCount = nextShiftCount
        }
        while (result.isNotEmpty() && result[result.length - 1] == '\uFFFC') {
            result.setLength(result.length - 1)
        }
        return result.toString()
    }

    /**
     * Classifies a stream by its header. Each 32-bit big-endian tag is formed from two 16-bit
     * reads, the first placed in the high half and the second in the low half. If the first or
     * second tag differs from its fixed value, the result is 7. The third tag picks the class: one
     * value gives 1, another gives 2 or 3 depending on mask 8 of a later field, a third gives 4, 5
     * or 6 from masks 2 and 16 of a later field, and anything else gives 7.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readWebpVp8Type(reader: ValueReader): Int {
        if (((reader.read() shl 16 and -0x10000) or (reader.read() and 0xFFFF)) != 0x52494646) {
            return 7
        }
        // The value between the first two tags is read and discarded.
        reader.readLong()
        if (((reader.read() shl 16 and -0x10000) or (reader.read() and 0xFFFF)) != 0x57454250) {
            return 7
        }
        val fourCC = (reader.read() shl 16 and -0x10000) or (reader.read() and 0xFFFF)
        return when (fourCC) {
            0x56503820 -> 1
            0x5650384C -> {
                reader.readLong()
                if ((8 and reader.readFixedInt()) != 0) 3 else 2
            }
            0x56503858 -> {
                reader.readLong()
                val readFixedInt = reader.readFixedInt()
                // Mask 2 is checked before mask 16, so a field with both set yields 6.
                when {
                    (2 and readFixedInt) != 0 -> 6
                    (readFixedInt and 16) != 0 -> 5
                    else -> 4
                }
            }
            else -> 7
        }
    }

    /**
     * Returns 7 for a null stream. Otherwise it reads the header inside a 21-byte mark so the
     * bytes can be rewound, wrapping a stream without mark support in a BufferedInputStream.
     * decodeOptions is not read.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun detectWebpType(inputStream: InputStream?, decodeOptions: com.bumptech.glide.load.Options): Int {
        if (inputStream == null) return 7
        val stream = if (inputStream.markSupported()) inputStream else java.io.BufferedInputStream(inputStream)
        stream.mark(21)
        try {
            return readWebpVp8Type(StreamDataReader(stream, 1))
        } finally {
            // Runs even when reading throws, so the marked stream is back at its mark whenever the
            // call ends.
            stream.reset()
        }
    }

    /** The string under [name]; [fallback] when it is absent or JSON null. */
    @JvmStatic
    fun optString(json: JSONObject, name: String, fallback: String): String =
        if (json.isNull(name)) fallback else json.optString(name, fallback)

    /**
     * Returns the mapped value, including a stored null, and throws NoSuchElementException only
     * when the key is absent; for example, {a=null} with key a gives null, while key b throws.
     */
    @JvmStatic
    fun getRequiredValue(map: Map<Any, Any?>, key: Any?): Any? {
        val result = map[key]
        // The containsKey check runs only after a null lookup, to tell a stored null from a
        // missing key.
        if (result != null || map.containsKey(key)) {
            return result
        }
        throw NoSuchElementException("Key $key is missing in the map.")
    }

    /**
     * Presizes a HashMap with mapCapacity so the pairs fit without a resize; when a key repeats,
     * the later pair wins.
     */
    @JvmStatic
    fun hashMapOf(vararg pairs: Pair2): HashMap<Any, Any?> {
        val result = HashMap<Any, Any?>(mapCapacity(pairs.size))
        putPairs(result, pairs)
        return result
    }

    @JvmStatic
    fun installApk(context: Context, file: File) {
        // FileProvider builds a content URI under the authority packageName plus
        // ".app-update-file-provider"; getUriForFile throws IllegalArgumentException when no
        // provider with that authority covers the file.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".app-update-file-provider", file)
        val intent = Intent("android.intent.action.VIEW")
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The grant flag also applies to URIs in the clip data, so the receiving app can read the
        // package file.
        intent.clipData = ClipData.newRawUri("app-update-apk", uri)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Computes a hash-map initial capacity that holds expectedSize entries under the default 0.75
     * load factor. For example, 2 gives 3, 6 gives 6 / 0.75 + 1 = 9, and any size from 2^30 up
     * gives Int.MAX_VALUE.
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        // A negative size is returned unchanged, and HashMap's constructor rejects a negative
        // capacity with IllegalArgumentException.
        if (expectedSize < 0) return expectedSize
        return when {
            expectedSize < 3 -> expectedSize + 1
            expectedSize < 1073741824 -> (expectedSize.toFloat() / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Like hashMapOf, but keeps keys in first-insertion order; a repeated key keeps its first
     * position and takes the last value.
     */
    @JvmStatic
    fun linkedMapOf(vararg pairs: Pair2): LinkedHashMap<Any, Any?> {
        val result = LinkedHashMap<Any, Any?>(mapCapacity(pairs.size))
        putPairs(result, pairs)
        return result
    }

    /**
     * Returns a map shaped by its size: an empty map for no pairs, an immutable single-entry map
     * for one pair, and otherwise an insertion-ordered LinkedHashMap in which later pairs
     * overwrite earlier ones with the same key. Only the last shape can be modified by callers.
     */
    @JvmStatic
    fun pairsToMap(pairs: ArrayList<Pair2>): Map<Any, Any?> {
        return when (pairs.size) {
            0 -> emptyMap()
            1 -> {
                val singlePair = pairs[0]
                Collections.singletonMap(singlePair.first, singlePair.second)
            }
            else -> {
                val result = LinkedHashMap<Any, Any?>(mapCapacity(pairs.size))
                for (pair in pairs) {
                    result[pair.first] = pair.second
                }
                result
            }
        }
    }

    /**
     * Copies into the same three shapes as pairsToMap, so later changes to the source map do not
     * show in the copy.
     */
    @JvmStatic
    fun copyOfMap(map: Map<Any, Any?>): Map<Any, Any?> {
        return when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.iterator().next()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> LinkedHashMap(map)
        }
    }

    /**
     * With no pairs this returns emptyMap; otherwise it returns an insertion-ordered map built by
     * linkedMapOf.
     */
    @JvmStatic
    fun toMapOrEmpty(vararg pairs: Pair2): Map<Any, Any?> {
        return if (pairs.size > 0) linkedMapOf(*pairs) else emptyMap()
    }

    /**
     * Starts from base's entries in order, then applies extra, so a key present in both ends with
     * extra's value at base's position; for example, base {a=1, b=2} and extra {b=3, c=4} give
     * {a=1, b=3, c=4}.
     */
    @JvmStatic
    fun mergeMaps(base: Map<Any, Any?>, extra: Map<Any, Any?>): LinkedHashMap<Any, Any?> {
        return LinkedHashMap<Any, Any?>(base).also { it.putAll(extra) }
    }

    /**
     * Writes the pairs in array order, so a repeated key ends with its last value; entries of
     * destination under other keys are kept.
     */
    @JvmStatic
    fun putPairs(destination: HashMap<Any, Any?>, pairs: Array<out Pair2>) {
        for (pair in pairs) {
            destination[pair.first] = pair.second
        }
    }

    /**
     * Reads the whole file into one array, using file.length() only as a first guess. A file that
     * turns out shorter is trimmed, and one that turns out longer is read on to its end.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileBytes(file: File): ByteArray {
        var bytes: ByteArray
        FileInputStream(file).use { fileInputStream ->
            val length = file.length()
            // A file over Int.MAX_VALUE bytes cannot fit in one array, so this fails before
            // allocating.
            if (length > 2147483647L) {
                throw OutOfMemoryError("File $file" + "" + length + " bytes) to fit in memory.")
            }
            val size = length.toInt()
            bytes = ByteArray(size)
            var remaining = size
            var offset = 0
            // read may return fewer bytes than asked, so this loops until the array is full or the
            // stream ends with -1.
            while (remaining > 0) {
                val read = fileInputStream.read(bytes, offset, remaining)
                if (read < 0) {
                    break
                }
                remaining -= read
                offset += read
            }
            // For a short file, such as length 10 but end of stream after 6 bytes, remaining is
            // left at 4 and the array is cut to 6.
            if (remaining > 0) {
                bytes = Arrays.copyOf(bytes, offset)
            } else {
                // One extra read tells a file of exactly size bytes (which returns -1) from one
                // that grew.
                val extraByte = fileInputStream.read()
                if (extraByte != -1) {
                    // The file grew while reading; collect the rest
                    val byteArrayOutputStream = ExposedByteStream(8193)
                    byteArrayOutputStream.write(extraByte)
                    MediaUtils.copyStream(fileInputStream, byteArrayOutputStream)
                    val totalSize = byteArrayOutputStream.size() + size
                    // A negative sum means the int total overflowed.
                    if (totalSize < 0) {
                        throw OutOfMemoryError("File $file is too big to fit in memory.")
                    }
                    val buffer = byteArrayOutputStream.getBuffer()
                    bytes = Arrays.copyOf(bytes, totalSize)
                    ArrayUtils.arraycopy(buffer, size, bytes, 0, byteArrayOutputStream.size())
                }
            }
        }
        return bytes
    }

    /**
     * Decodes the file with the given charset; use closes the reader, and with it the file stream,
     * even on error.
     */
    @JvmStatic
    fun readFileText(file: File, charset: Charset): String {
        InputStreamReader(FileInputStream(file), charset).use { return readAll(it) }
    }

    /**
     * Maps the kotlinx.coroutines capacity constants to a channel. With SUSPEND, -2 (BUFFERED)
     * takes ChannelDefaults.defaultCapacity, -1 (CONFLATED) becomes a one-slot channel that drops
     * the oldest element, and 0, Int.MAX_VALUE and any other value are used as the capacity. With
     * any other policy, Int.MAX_VALUE still gets a plain channel and -1 is rejected. Every other
     * capacity gets a ConflatedBufferedChannel with that policy, using capacity 1 for -2 and 0.
     */
    @JvmStatic
    fun createChannel(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): CommandChannel? {
        return when (capacity) {
            -2 -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> CommandChannel(ChannelDefaults.defaultCapacity)
                else -> ConflatedBufferedChannel(1, onBufferOverflow)
            }
            -1 -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                else -> {
                    // CONFLATED already drops the oldest element, so any other policy is rejected;
                    // null is returned only if this call returns.
                    ArgumentChecks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    null
                }
            }
            0 -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> CommandChannel(0)
                else -> ConflatedBufferedChannel(1, onBufferOverflow)
            }
            Int.MAX_VALUE -> CommandChannel(Int.MAX_VALUE)
            else -> {
                when (onBufferOverflow) {
                    BufferOverflow.SUSPEND -> CommandChannel(capacity)
                    else -> ConflatedBufferedChannel(capacity, onBufferOverflow)
                }
            }
        }
    }

    /**
     * Copies the reader in 8192-char chunks until read returns -1; the reader is left open for the
     * caller to close.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAll(reader: Reader): String {
        return StringWriter().also { writer ->
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
        }.toString()
    }

    /**
     * Builds a width-by-height matrix by sampling image at the point the transform gives for each
     * cell centre. Row by row, it fills (x + 0.5, y + 0.5) pairs, transforms them, pulls points
     * lying at most one pixel outside the image onto the edge, and sets a bit wherever the image
     * pixel is set. A point further outside, or a size that is not positive, raises
     * DecodeException.
     */
    @JvmStatic
    @Throws(DecodeException::class)
    fun sampleGrid(image: BitMatrix, width: Int, height: Int, transform: PerspectiveTransform): BitMatrix {
        if (width <= 0 || height <= 0) {
            throw DecodeException.getInstance()
        }
        val bits = BitMatrix(width, height)
        // Each cell takes two floats, x then y; for example, width 3 gives 6 slots whose x values
        // are 0.5, 1.5 and 2.5.
        val max = width * 2
        val points = FloatArray(max)
        for (y in 0 until height) {
            val iValue = y.toFloat() + 0.5f
            var x = 0
            while (x < max) {
                points[x] = (x / 2).toFloat() + 0.5f
                points[x + 1] = iValue
                x += 2
            }
            // Map every (x, y) pair through the perspective transform
            transform.transformPoints(points)
            val last = max - 1
            // Pull points lying just outside the image onto its border, from the start and then from the end
            val imageWidth = image.width
            val imageHeight = image.height
            var nudged = true
            var offset = 0
            // Each pass stops at the first point whose x is inside the image and whose y needed no
            // change, so points between the two ends are not checked here. toInt truncates toward
            // zero, so an x of -1.3 becomes -1 and is set to 0, while -0.7 becomes 0 and is kept.
            while (offset < last && nudged) {
                val pointX = points[offset].toInt()
                val pointY = points[offset + 1].toInt()
                if (pointX < -1 || pointX > imageWidth || pointY < -1 || pointY > imageHeight) {
                    throw DecodeException.getInstance()
                }
                if (pointX == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (pointX != imageWidth) {
                    nudged = false
                } else {
                    points[offset] = (imageWidth - 1).toFloat()
                    nudged = true
                }
                if (pointY == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (pointY == imageHeight) {
                    points[offset + 1] = (imageHeight - 1).toFloat()
                    nudged = true
                }
                offset += 2
            }
            nudged = true
            offset = max - 2
            // The backward pass does the same, starting from the last pair of the row.
            while (offset >= 0 && nudged) {
                val pointX = points[offset].toInt()
                val pointY = points[offset + 1].toInt()
                if (pointX < -1 || pointX > imageWidth || pointY < -1 || pointY > imageHeight) {
                    throw DecodeException.getInstance()
                }
                if (pointX == -1) {
                    points[offset] = 0.0f
                    nudged = true
                } else if (pointX != imageWidth) {
                    nudged = false
                } else {
                    points[offset] = (imageWidth - 1).toFloat()
                    nudged = true
                }
                if (pointY == -1) {
                    points[offset + 1] = 0.0f
                    nudged = true
                } else if (pointY == imageHeight) {
                    points[offset + 1] = (imageHeight - 1).toFloat()
                    nudged = true
                }
                offset -= 2
            }
            // Any ArrayIndexOutOfBoundsException from the lookups is reported as DecodeException.
            try {
                var sampleX = 0
                while (sampleX < max) {
                    if (image.get(points[sampleX].toInt(), points[sampleX + 1].toInt())) {
                        // The cell column is sampleX / 2, because each cell uses two slots.
                        bits.set(sampleX / 2, y)
                    }
                    sampleX += 2
                }
            } catch (ignored: ArrayIndexOutOfBoundsException) {
                throw DecodeException.getInstance()
            }
        }
        return bits
    }

    /**
     * Tries decoders in a fixed order and returns the first text found: the QR reader with two
     * binarizer factories, then the multi-format reader with QR hints, with all hints and with no
     * hints. If all of these fail, it rotates the bitmap by 90, 180 and 270 degrees and runs the
     * same five stages on each copy, using two other factories for the QR reader. Returns null
     * when nothing decodes.
     */
    @JvmStatic
    fun decodeQrBitmap(bitmap: android.graphics.Bitmap): String? {
        var result = tryDecodeStage("QR reader", { decodeFirstBarcodeWithQrReader(bitmap, LuminanceSourceFactory.FACTORY) })
        if (result == null) {
            result = tryDecodeStage("QR reader", { decodeFirstBarcodeWithQrReader(bitmap, LuminanceSourceInverter.INSTANCE) })
            if (result == null) {
                result = decodeWithHints(bitmap, ScanHintDefaults.qrHints)
                if (result == null) {
                    result = decodeWithHints(bitmap, ScanHintDefaults.allHints)
                    if (result == null) {
                        result = decodeWithHints(bitmap, null)
                        if (result == null) {
                            // Retry every stage on rotated copies of the bitmap
                            for (angle in ROTATION_ANGLES) {
                                val w: Int = bitmap.width
                                val h: Int = bitmap.height
                                // The source pixels are read again for each angle.
                                val pixels = IntArray(w * h)
                                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                                // 90 and 270 swap width and height, while 180 keeps them.
                                val outW = if (angle == 180f) bitmap.width else bitmap.height
                                val outH = if (angle == 180f) bitmap.height else bitmap.width
                                val rotated = IntArray(outW * outH)
                                for (ry in 0 until bitmap.height) {
                                    for (rx in 0 until bitmap.width) {
                                        val pixel = pixels[ry * bitmap.width + rx]
                                        val dst = when (angle) {
                                            // As an example, for 90 on a bitmap 2 wide and 3 tall,
                                            // outW is 3, so source (0, 0) lands at index 2, the
                                            // top-right corner, which is a clockwise turn. For 270
                                            // it lands at (outH - 1) * outW = 3, the bottom-left
                                            // corner.
                                            90f -> rx * outW + (outW - ry - 1)
                                            180f -> (outH - ry - 1) * outW + (outW - rx - 1)
                                            270f -> (outH - rx - 1) * outW + ry
                                            else -> ry * outW + rx
                                        }
                                        rotated[dst] = pixel
                                    }
                                }
                                val rotatedBmp = android.graphics.Bitmap.createBitmap(rotated, outW, outH, android.graphics.Bitmap.Config.ARGB_8888)
                                var rotResult = tryDecodeStage("QR reader", { decodeFirstBarcodeWithQrReader(rotatedBmp, DecoderFactoryRef.CONSTRUCTOR_REF) })
                                if (rotResult == null) {
                                    rotResult = tryDecodeStage("QR reader", { decodeFirstBarcodeWithQrReader(rotatedBmp, LuminanceSourceConstructor.INSTANCE) })
                                    if (rotResult == null) {
                                        rotResult = decodeWithHints(rotatedBmp, ScanHintDefaults.qrHints)
                                        if (rotResult == null) {
                                            rotResult = decodeWithHints(rotatedBmp, ScanHintDefaults.allHints)
                                            if (rotResult == null) {
                                                rotResult = decodeWithHints(rotatedBmp, null)
                                            }
                                        }
                                    }
                                }
                                // The first angle that gives a result ends the search, and later
                                // angles are not tried.
                                if (rotResult != null) {
                                    return rotResult
                                }
                            }
                            return null
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Runs one decode stage and turns any failure into null. LightweightException is dropped
     * silently. Other RuntimeExceptions, including a failed binarizer cast, are also sent at DEBUG
     * to the "ScanBitmapParser" sinks, tagged with the stage name. Throwables that are not
     * RuntimeExceptions propagate.
     */
    @JvmStatic
    fun tryDecodeStage(stage: String, block: () -> String?): String? {
        try {
            return block()
        } catch (ignored: LightweightException) {
        } catch (t: RuntimeException) {
            val level = LogLevel.DEBUG
            val sinks = Quill.sinksFor(level, "ScanBitmapParser")
            // Logging is skipped entirely when sinksFor returns no sinks.
            if (!sinks.isEmpty()) {
                val message: String
                try {
                    message = "Decode QR bitmap failed, stage=$stage."
                } catch (supplierFailure: Throwable) {
                    Quill.addSuppressed(supplierFailure, t)
                    Quill.dispatch(
                        sinks,
                        level,
                        "ScanBitmapParser",
                        supplierFailure,
                        "Quill message supplier failed. Original throwable is attached as suppressed."
                    )
                    return null
                }
                Quill.dispatch(sinks, level, "ScanBitmapParser", t, message)
            }
        }
        return null
    }

    /** The bitmap's pixels as luminance, (r + 2g + b) / 4 each, the frame the QR readers binarize. */
    @JvmStatic
    fun bitmapLuminance(bitmap: android.graphics.Bitmap): CroppedLuminanceSource {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        // The row stride equals width, so pixel (x, y) sits at index y * width + x in both arrays.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val luminance = ByteArray(width * height)
        for (index in pixels.indices) {
            val pixel = pixels[index]
            // Alpha is ignored; for example, opaque red 0xFFFF0000 gives (255 + 0 + 0) / 4 = 63,
            // and white gives 1020 / 4 = 255.
            luminance[index] = (((pixel shr 16 and 0xFF) + 2 * (pixel shr 8 and 0xFF) + (pixel and 0xFF)) / 4).toByte()
        }
        return CroppedLuminanceSource(luminance, width, height, 0, 0, width, height)
    }

    /** Decodes the first QR code with the binarizer the factory makes from the bitmap's luminance; null when none is found. */
    @JvmStatic
    fun decodeFirstBarcodeWithQrReader(bitmap: android.graphics.Bitmap, binarizerFactory: Function1<Any?, Any?>): String? {
        // The factory result must be a Binarizer; anything else throws ClassCastException, which
        // tryDecodeStage catches as a RuntimeException.
        val binarizer = binarizerFactory.invoke(bitmapLuminance(bitmap)) as Binarizer
        return try {
            QRCodeReader().decode(BinaryBitmap(binarizer)).text
        } catch (notFound: ReaderException) {
            null
        }
    }

    /** Decodes the first code of any format the hints allow (all formats without hints); null when none is found. */
    @JvmStatic
    fun decodeFirstBarcodeWithGenericDetector(bitmap: android.graphics.Bitmap, hints: Map<*, *>?): String? {
        val image = BinaryBitmap(HybridBinarizer(bitmapLuminance(bitmap)))
        @Suppress("UNCHECKED_CAST")
        val decodeHints = hints as Map<DecodeHintType, *>?
        return try {
            // Only the first decoded result's text is returned; other codes found in the same
            // image are ignored.
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(image, decodeHints).firstOrNull()?.text
        } catch (notFound: ReaderException) {
            null
        }
    }

    /**
     * Runs the multi-format reader as a logged stage; a null hints map decodes with no hints.
     */
    @JvmStatic
    fun decodeWithHints(bitmap: android.graphics.Bitmap, hints: Map<*, *>?): String? {
        return tryDecodeStage("multi-format reader", { decodeFirstBarcodeWithGenericDetector(bitmap, hints) })
    }

    @JvmStatic
    fun addFiniteProperty(json: JsonObject, key: String, value: Double) {
        // NaN and both infinities fail isFinite, so such values leave the key absent rather than
        // being written.
        if (!Math.abs(value).isFinite()) {
            return
        }
        json.addProperty(key, value)
    }

    @JvmStatic
    fun addDoubleProperty(json: JsonObject, key: String, value: Double?) {
        if (value != null) {
            addFiniteProperty(json, key, value)
        }
    }

    /**
     * Writes the value when it is not null; every int is finite, so unlike the double helpers no
     * further filter applies.
     */
    @JvmStatic
    fun addIntegerProperty(json: JsonObject, key: String, value: Int?) {
        if (value != null) {
            json.addProperty(key, value)
        }
    }

    /**
     * Suspends the producer until its channel is closed, then runs block. Because block sits in
     * finally, it also runs when the wait ends through cancellation. The method must be called
     * from the producer coroutine itself.
     */
    @JvmStatic
    suspend fun ProducerScope<*>.awaitCloseAndRun(block: () -> Unit) {
        // In a producer coroutine the scope is also the Job of its context, so this identity check
        // rejects calls from any other coroutine. StateChecks.fail reports the misuse, and the
        // method returns only if that call returns.
        if (kotlin.coroutines.coroutineContext[Job] !== this) {
            StateChecks.fail("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // invokeOnClose accepts one handler per channel; a second registration throws
            // IllegalStateException.
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose { cont.resume(Unit) }
            }
        } finally {
            block.invoke()
        }
    }

    /**
     * Replaces the file's contents with content in UTF-8; the stream is closed even when writing
     * fails.
     */
    @JvmStatic
    fun writeTextToFile(target: File, content: String) {
        target.outputStream().use { writeTextChunked(it, content, Charsets.UTF_8) }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeTextChunked(stream: FileOutputStream, content: String, charset: Charset) {
        // Text under 16384 chars is encoded in a single call.
        if (content.length < 16384) {
            stream.write(content.toByteArray(charset))
            return
        }
        // Encode long text in fixed-size chunks to avoid one huge byte array
        val action = CodingErrorAction.REPLACE
        // Malformed or unmappable input is replaced rather than raising an error.
        val encoder = charset.newEncoder().onMalformedInput(action).onUnmappableCharacter(action)
        val charBuffer = CharBuffer.allocate(8192)
        // Room for 8192 chars at the charset's worst case, for example 8192 * 3 = 24576 bytes for
        // UTF-8, so one chunk's output always fits.
        val byteBuffer = ByteBuffer.allocate(8192 * Math.ceil(encoder.maxBytesPerChar().toDouble()).toFloat().toInt())
        var carried = 0
        var index = 0
        while (index < content.length) {
            // Each round fills the buffer after any carried char; for example, with one carried
            // char only 8191 new chars are taken.
            val count = Math.min(8192 - carried, content.length - index)
            val end = index + count
            // carried is the offset at which the new chars start.
            content.toCharArray(charBuffer.array(), carried, index, end)
            (charBuffer as Buffer).limit(count + carried)
            // Assumes one char is left over; this is reset to 0 below when the buffer was fully
            // consumed.
            carried = 1
            // endOfInput is true only for the final chunk, so a high surrogate at the end of a
            // chunk is held back rather than treated as malformed.
            if (!encoder.encode(charBuffer, byteBuffer, end == content.length).isUnderflow) {
                StateChecks.fail("Check failed.")
                break
            }
            stream.write(byteBuffer.array(), 0, byteBuffer.position())
            // A position short of the limit means the encoder left input for the next round.
            if (charBuffer.position() != charBuffer.limit()) {
                // Keep the unencoded trailing char for the next chunk
                charBuffer.put(0, charBuffer.get())
            } else {
                carried = 0
            }
            (charBuffer as Buffer).clear()
            (byteBuffer as Buffer).clear()
            index = end
        }
    }
}
