/*
 * Holds the QR-code segment decoders and a set of unrelated helpers: step alignment, a run-length
 * penalty over a ByteGrid, text spans, reflective non-virtual invocation, a timeout wrapper and
 * JSON string reading. Each decoder reads packed bit fields from a BitReader and appends text to
 * the caller's StringBuilder. When fewer bits remain than a field needs, or a value is out of
 * range, it throws DecodeFormatException, which can leave text from earlier fields already
 * appended. The numeric and alphanumeric decoders share toAlphanumericChar. The byte decoder picks
 * a charset from an ECI, a hint or the bytes themselves, and also records the raw bytes. The
 * instance side only adds open hooks that do nothing.
 */
package unnamed

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.DecodeHintType as DecodeHintKey
import com.google.zxing.FormatException as DecodeFormatException
import com.google.zxing.common.BitSource as BitReader
import com.google.zxing.common.CharacterSetECI as EciCharset
import com.google.zxing.qrcode.encoder.ByteMatrix as ByteGrid
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

abstract class BitStreamUtils {

    companion object {

        /**
         * Each index is the 0–44 value packed in alphanumeric fields. Indices 0–9 are also the
         * decimal digits, which decodeNumericSegment relies on.
         */
        @JvmField
        val ALPHANUMERIC_CHARS: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', // 0-9
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', // 10-19
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', // 20-29
            'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',  // 30-39
            '+', '-', '.', '/', ':' // 40-44
        )

        /**
         * Values of 45 and up throw a format exception instead of indexing past the table. For
         * example, an 11-bit pair value of 2047 gives 2047/45 = 45, which is rejected here.
         */
        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun toAlphanumericChar(value: Int): Char {
            if (value >= ALPHANUMERIC_CHARS.size) {
                throw DecodeFormatException.getFormatInstance()
            }
            return ALPHANUMERIC_CHARS[value]
        }

        // Last value reached when stepping from currentValue towards alignWith
        @JvmStatic
        fun roundToStep(currentValue: Int, alignWith: Int, step: Int): Int {
            return if (step > 0) {
                if (currentValue < alignWith) {
                    val targetMod = alignWith % step
                    // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into
                    // 0 until step before it is compared.
                    val targetOffset = if (targetMod < 0) targetMod + step else targetMod
                    val currentMod = currentValue % step
                    val diff = (targetOffset - (if (currentMod < 0) currentMod + step else currentMod)) % step
                    val offsetDiff = if (diff < 0) diff + step else diff
                    // For step 3 from 2 toward 10: targetMod is 1 and currentMod is 2, so diff =
                    // (1-2)%3 = -1, shifted to 2. The result is 10-2 = 8, the last of 2, 5, 8.
                    alignWith - offsetDiff
                } else {
                    // When the start is already at or past the target, the target itself is
                    // returned.
                    alignWith
                }
            } else if (step < 0) {
                if (currentValue > alignWith) {
                    val absStep = -step
                    val currentMod = currentValue % absStep
                    val currentOffset = if (currentMod < 0) currentMod + absStep else currentMod
                    val targetMod = alignWith % absStep
                    val targetOffset = if (targetMod < 0) targetMod + absStep else targetMod
                    // For step -3 from 10 toward 2: the offsets are 1 and 2, so diff = (1-2)%3 =
                    // -1, shifted to 2. The result is 2+2 = 4, the last of 10, 7, 4.
                    val diff = (currentOffset - targetOffset) % absStep
                    val offsetDiff = if (diff < 0) diff + absStep else diff
                    alignWith + offsetDiff
                } else {
                    alignWith
                }
            } else {
                Checks.illegalArgument("Step is zero.")
                0
            }
        }

        @JvmStatic
        fun requireSegment(segment: Any?): ChannelSegment? {
            // Anything other than Sentinel.CLOSED is cast, so a non-null value of another type
            // throws ClassCastException. CLOSED goes to Logger2.illegalState, and null is returned
            // if that call returns.
            return if (segment !== Sentinel.CLOSED) {
                segment as ChannelSegment?
            } else {
                Logger2.illegalState("Does not contain segment")
                null
            }
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return value === Sentinel.CLOSED
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
            return kotlin.jvm.internal.iterator(array)
        }

        /**
         * Both fields are volatile, so a write on one thread is seen by reads on other threads.
         * The two fields are written separately, not as one unit.
         */
        @Volatile
        @JvmField
        var cachedToken: String? = null
        @Volatile
        @JvmField
        var cachedTimestamp: Long = 0L

        @JvmStatic
        fun applyAbsoluteSize(size: Int, content: String): CharSequence? {
            // A size of 0 or less goes to Checks.illegalArgument instead of building a span. Empty
            // content comes back from applySpan without any span.
            return if (size > 0) {
                applySpan(content, AbsoluteSizeSpan(size))
            } else {
                Checks.illegalArgument("size must be greater than 0")
                null
            }
        }

        /**
         * Holds the reflective MethodHandles.Lookup constructor. It is filled on the first
         * invokeSpecial call and reused afterwards.
         */
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        // Calls the method non-virtually through a fully privileged Lookup for the given class
        @JvmStatic
        @Throws(Throwable::class)
        fun invokeSpecial(method: Method, declaringClass: Class<*>, target: Any?, args: Array<Any?>): Any? {
            var constructor = lookupConstructor
            // The private (Class, int) constructor is looked up and opened only once; later calls
            // take it from lookupConstructor.
            if (constructor == null) {
                constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java,
                    Int::class.javaPrimitiveType,
                )
                constructor.isAccessible = true
                lookupConstructor = constructor
            }
            // A new Lookup is built on every call. unreflectSpecial bypasses overriding in
            // subclasses, bindTo fixes target as the receiver, and args are spread as the
            // remaining arguments.
            return (constructor.newInstance(declaringClass, -1) as MethodHandles.Lookup)
                .unreflectSpecial(method, declaringClass)
                .bindTo(target)
                .invokeWithArguments(*args)
        }

        @JvmStatic
        fun applySpan(source: CharSequence, span: CharacterStyle): CharSequence {
            // Empty text is returned unchanged and without a span, because there is no range to
            // cover.
            if (source.length == 0) {
                return source
            }
            val result = SpannableString(source)
            // The span covers the whole text, from 0 to its length.
            result.setSpan(span, 0, result.length, 33)
            return result
        }

        // Penalty for runs of five or more equal cells in each row or column
        @JvmStatic
        fun computeRunPenalty(matrix: ByteGrid, isTransposed: Boolean): Int {
            // When isTransposed is true, each row of matrix.array is walked (outer index over
            // height, reading bits[i][j]). When it is false, each column is walked instead.
            val outerLimit = if (isTransposed) matrix.height else matrix.width
            val innerLimit = if (isTransposed) matrix.width else matrix.height
            val bits = matrix.array

            var penalty = 0

            for (i in 0 until outerLimit) {
                // Starting each line at -1 means the first cell always ends up with a run count of
                // 1, whatever its value.
                var currentColor: Byte = -1
                var runCount = 0

                for (j in 0 until innerLimit) {
                    val nextColor = if (isTransposed) bits[i][j] else bits[j][i]

                    if (nextColor == currentColor) {
                        runCount++
                    } else {
                        if (runCount >= 5) {
                            // A run of n ≥ 5 adds n − 2: five equal cells add 3 and seven add 5.
                            // Runs of four or fewer add nothing.
                            penalty += runCount - 2
                        }
                        currentColor = nextColor
                        runCount = 1
                    }
                }
                // This catches a run that reaches the end of the line, which the inner loop never
                // closes.
                if (runCount >= 5) {
                    penalty += runCount - 2
                }
            }

            return penalty
        }

        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun decodeAlphanumericSegment(bits: BitReader, result: StringBuilder, count: Int, fnc1InEffect: Boolean) {
            // start marks where this segment's text begins, so the FNC1 rewrite below leaves text
            // from earlier segments untouched.
            val start = result.length
            var remaining = count
            while (remaining > 1) {
                if (bits.available() < 11) {
                    throw DecodeFormatException.getFormatInstance()
                }
                // Eleven bits hold two characters as first*45 + second. For example, 779 gives
                // 779/45 = 17 ('H') and 779%45 = 14 ('E').
                val nextTwoChars = bits.readBits(11)
                result.append(toAlphanumericChar(nextTwoChars / 45))
                result.append(toAlphanumericChar(nextTwoChars % 45))
                remaining -= 2
            }
            if (remaining == 1) {
                if (bits.available() < 6) {
                    throw DecodeFormatException.getFormatInstance()
                }
                // An odd count ends with a single character stored in 6 bits.
                result.append(toAlphanumericChar(bits.readBits(6)))
            }
            if (fnc1InEffect) {
                // "%%" stands for a literal '%', a single '%' for the group separator
                var index = start
                while (index < result.length) {
                    if (result[index] == '%') {
                        // Deleting the second '%' leaves one literal '%', and the next step moves
                        // past it. So "A%%B%C" becomes "A%B", then a group separator, then "C".
                        if (index < result.length - 1 && result[index + 1] == '%') {
                            result.deleteCharAt(index + 1)
                        } else {
                            result.setCharAt(index, '\u001d')
                        }
                    }
                    index++
                }
            }
        }

        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun decodeByteSegment(
            bits: BitReader,
            result: StringBuilder,
            count: Int,
            characterSetEci: EciCharset?,
            byteSegments: ArrayList<ByteArray>,
            hints: Map<DecodeHintKey, *>?,
        ) {
            // The length check comes before any read, so a short stream throws before anything is
            // appended or added to byteSegments.
            if (count * 8 > bits.available()) {
                throw DecodeFormatException.getFormatInstance()
            }
            val readBytes = ByteArray(count)
            for (index in 0 until count) {
                readBytes[index] = bits.readBits(8).toByte()
            }
            val encoding: Charset?
            if (characterSetEci == null) {
                val shiftJis = TextCharsets.shiftJis
                encoding = if (hints != null && hints.containsKey(DecodeHintKey.CHARACTER_SET)) {
                    // The hint's toString() is passed to Charset.forName, which throws if that
                    // name is not a supported charset.
                    Charset.forName(hints[DecodeHintKey.CHARACTER_SET]!!.toString())
                } else if (count > 2 &&
                    (readBytes[0].toInt() == -2 && readBytes[1].toInt() == -1 ||
                        readBytes[0].toInt() == -1 && readBytes[1].toInt() == -2)
                ) {
                    // This branch needs more than two bytes, with the first two being -2 and -1 in
                    // either order.
                    StandardCharsets.UTF_16
                } else {
                    // Guess the encoding from which byte patterns are valid in each candidate charset
                    var canBeIso88591 = true
                    var canBeShiftJis = shiftJis != null
                    var canBeUtf8 = true
                    // The leading three bytes are only checked when more than three bytes were
                    // read.
                    val hasUtf8Bom = count > 3 &&
                        readBytes[0].toInt() == -17 && readBytes[1].toInt() == -69 && readBytes[2].toInt() == -65
                    var utf8BytesLeft = 0
                    var utf2BytesChars = 0
                    var utf3BytesChars = 0
                    var utf4BytesChars = 0
                    var sjisBytesLeft = 0
                    var sjisKatakanaChars = 0
                    var sjisCurKatakanaWordLength = 0
                    var sjisCurDoubleBytesWordLength = 0
                    var sjisMaxKatakanaWordLength = 0
                    var sjisMaxDoubleBytesWordLength = 0
                    var isoHighOther = 0
                    var index = 0
                    // The scan stops early once every candidate charset has been ruled out.
                    while (index < count && (canBeIso88591 || canBeShiftJis || canBeUtf8)) {
                        val value = readBytes[index].toInt() and 0xff

                        if (canBeUtf8) {
                            // A pending multi-byte sequence needs a byte with the high bit set;
                            // any byte below 0x80 there rules UTF-8 out.
                            if (utf8BytesLeft > 0) {
                                if ((value and 0x80) != 0) {
                                    utf8BytesLeft--
                                } else {
                                    canBeUtf8 = false
                                }
                            } else if ((value and 0x80) != 0) {
                                // For a lead byte, each further set bit from 0x40 down adds one
                                // expected continuation byte. So 110xxxxx expects one, 1110xxxx
                                // two and 11110xxx three. Both 11111xxx and a bare 10xxxxxx rule
                                // UTF-8 out.
                                if ((value and 0x40) != 0) {
                                    utf8BytesLeft++
                                    if ((value and 0x20) == 0) {
                                        utf2BytesChars++
                                    } else {
                                        utf8BytesLeft++
                                        if ((value and 0x10) == 0) {
                                            utf3BytesChars++
                                        } else {
                                            utf8BytesLeft++
                                            if ((value and 8) == 0) {
                                                utf4BytesChars++
                                            } else {
                                                canBeUtf8 = false
                                            }
                                        }
                                    }
                                } else {
                                    canBeUtf8 = false
                                }
                            }
                        }

                        if (canBeIso88591) {
                            // Bytes 128–159 rule out ISO-8859-1. Bytes 160–191, 215 and 247 are
                            // allowed but counted in isoHighOther for the tie-break below.
                            if (value > 127 && value < 160) {
                                canBeIso88591 = false
                            } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                                isoHighOther++
                            }
                        }

                        // The second byte of a double-byte code must be 64–252 and not 127. Lead
                        // bytes 128, 160 and anything above 239 rule Shift_JIS out. Bytes 161–223
                        // are single-byte katakana and extend the katakana run. Other bytes above
                        // 127 open a double-byte code and extend that run. ASCII resets both runs.
                        if (canBeShiftJis) {
                            if (sjisBytesLeft > 0) {
                                if (value < 64 || value == 127 || value > 252) {
                                    canBeShiftJis = false
                                } else {
                                    sjisBytesLeft--
                                }
                            } else if (value == 128 || value == 160 || value > 239) {
                                canBeShiftJis = false
                            } else if (value > 160 && value < 224) {
                                sjisKatakanaChars++
                                sjisCurDoubleBytesWordLength = 0
                                sjisCurKatakanaWordLength++
                                if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                                    sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength
                                }
                            } else if (value > 127) {
                                sjisBytesLeft++
                                sjisCurKatakanaWordLength = 0
                                sjisCurDoubleBytesWordLength++
                                if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                                    sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength
                                }
                            } else {
                                sjisCurKatakanaWordLength = 0
                                sjisCurDoubleBytesWordLength = 0
                            }
                        }
                        index++
                    }

                    // A sequence still open at the end rules the charset out. For example, a final
                    // lone byte 195 leaves utf8BytesLeft at 1.
                    if (canBeUtf8 && utf8BytesLeft > 0) {
                        canBeUtf8 = false
                    }
                    if (canBeShiftJis && sjisBytesLeft > 0) {
                        canBeShiftJis = false
                    }

                    // UTF-8 is chosen only when the leading bytes matched or at least one
                    // multi-byte character was seen. Pure ASCII falls through to the next branch.
                    if (canBeUtf8 && (hasUtf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
                        StandardCharsets.UTF_8
                    } else if (!canBeShiftJis ||
                        !TextCharsets.assumeShiftJis && sjisMaxKatakanaWordLength < 3 && sjisMaxDoubleBytesWordLength < 3
                    ) {
                        // When both remain possible, ISO-8859-1 is chosen unless there are exactly
                        // two katakana forming one run of 2, or isoHighOther*10 is at least count.
                        // With 20 bytes, two such bytes give 20 < 20 (false), so Shift_JIS; one
                        // gives 10 < 20, so ISO-8859-1. Pure ASCII has no runs and isoHighOther 0,
                        // so it decodes as ISO-8859-1.
                        if (canBeIso88591 && canBeShiftJis) {
                            if ((sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2) && isoHighOther * 10 < count) {
                                StandardCharsets.ISO_8859_1
                            } else {
                                shiftJis
                            }
                        } else if (canBeIso88591) {
                            StandardCharsets.ISO_8859_1
                        } else if (!canBeShiftJis) {
                            if (canBeUtf8) StandardCharsets.UTF_8 else TextCharsets.platformDefault
                        } else {
                            shiftJis
                        }
                    } else {
                        // Shift_JIS is taken outright when assumeShiftJis is set or a katakana or
                        // double-byte run reached 3.
                        shiftJis
                    }
                }
            } else {
                encoding = Charset.forName(characterSetEci.name)
            }
            result.append(String(readBytes, encoding!!))
            // The raw bytes are added to byteSegments alongside the decoded text, in the order the
            // segments are read.
            byteSegments.add(readBytes)
        }

        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun decodeHanziSegment(bits: BitReader, result: StringBuilder, count: Int) {
            // Without a GB2312 charset the segment cannot be decoded, so it is rejected as a
            // format error.
            val gb2312 = TextCharsets.gb2312 ?: throw DecodeFormatException.getFormatInstance()
            if (count * 13 > bits.available()) {
                throw DecodeFormatException.getFormatInstance()
            }
            val buffer = ByteArray(count * 2)
            var offset = 0
            var remaining = count
            while (remaining > 0) {
                // Each 13-bit value maps back to a two-byte GB2312 code
                val twoBytes = bits.readBits(13)
                // Worked example: 100 gives (1 shl 8) or 4 = 260. That is below 2560, so 41377 is
                // added to give 41637, written as bytes 162 and 165.
                var assembled = ((twoBytes / 96) shl 8) or (twoBytes % 96)
                assembled += if (assembled < 2560) 41377 else 42657
                buffer[offset] = ((assembled shr 8) and 0xff).toByte()
                buffer[offset + 1] = (assembled and 0xff).toByte()
                offset += 2
                remaining--
            }
            result.append(String(buffer, gb2312))
        }

        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun decodeKanjiSegment(bits: BitReader, result: StringBuilder, count: Int) {
            val shiftJis = TextCharsets.shiftJis ?: throw DecodeFormatException.getFormatInstance()
            if (count * 13 > bits.available()) {
                throw DecodeFormatException.getFormatInstance()
            }
            val buffer = ByteArray(count * 2)
            var offset = 0
            var remaining = count
            while (remaining > 0) {
                // Each 13-bit value maps back to a two-byte Shift_JIS code
                val twoBytes = bits.readBits(13)
                // Worked example: 200 gives (1 shl 8) or 8 = 264. That is below 7936, so 33088 is
                // added to give 33352, written as bytes 130 and 72.
                var assembled = ((twoBytes / 192) shl 8) or (twoBytes % 192)
                assembled += if (assembled < 7936) 33088 else 49472
                buffer[offset] = (assembled shr 8).toByte()
                buffer[offset + 1] = assembled.toByte()
                offset += 2
                remaining--
            }
            result.append(String(buffer, shiftJis))
        }

        @JvmStatic
        @Throws(DecodeFormatException::class)
        fun decodeNumericSegment(bits: BitReader, result: StringBuilder, count: Int) {
            var remaining = count
            while (remaining >= 3) {
                if (bits.available() < 10) {
                    throw DecodeFormatException.getFormatInstance()
                }
                val threeDigits = bits.readBits(10)
                // Ten bits can hold up to 1023, so values of 1000 and up are invalid. Likewise,
                // 7-bit values must stay below 100 and 4-bit values below 10.
                if (threeDigits >= 1000) {
                    throw DecodeFormatException.getFormatInstance()
                }
                // Digits come out through toAlphanumericChar because its first ten entries are
                // '0'–'9'. For example, 123 appends '1', '2', '3'.
                result.append(toAlphanumericChar(threeDigits / 100))
                result.append(toAlphanumericChar(threeDigits / 10 % 10))
                result.append(toAlphanumericChar(threeDigits % 10))
                remaining -= 3
            }
            // A leftover of 2 digits uses 7 bits and a leftover of 1 uses 4 bits. A count of 0
            // appends nothing.
            if (remaining == 2) {
                if (bits.available() < 7) {
                    throw DecodeFormatException.getFormatInstance()
                }
                val twoDigits = bits.readBits(7)
                if (twoDigits >= 100) {
                    throw DecodeFormatException.getFormatInstance()
                }
                result.append(toAlphanumericChar(twoDigits / 10))
                result.append(toAlphanumericChar(twoDigits % 10))
                return
            }
            if (remaining == 1) {
                if (bits.available() < 4) {
                    throw DecodeFormatException.getFormatInstance()
                }
                val digit = bits.readBits(4)
                if (digit >= 10) {
                    throw DecodeFormatException.getFormatInstance()
                }
                result.append(toAlphanumericChar(digit))
                return
            }
        }

        @JvmField
        val STATE_REG = StateToken("STATE_REG")
        @JvmField
        val STATE_COMPLETED = StateToken("STATE_COMPLETED")
        @JvmField
        val STATE_CANCELLED = StateToken("STATE_CANCELLED")
        @JvmField
        val NO_RESULT = StateToken("NO_RESULT")

        @JvmField
        val PARAM_CLAUSE_0 = StateToken("PARAM_CLAUSE_0")

        // Returns null when the time runs out before the block finishes (kotlinx's withTimeoutOrNull,
        // which sets up the timeout and tells its own timeout from an enclosing one)
        @JvmStatic
        suspend fun runWithTimeout(timeMillis: Long, block: (suspend CoroutineScope.() -> Any?)?): Any? {
            // A limit of zero or less returns null at once without running block. block must be
            // non-null, or the !! throws.
            if (timeMillis <= 0L) {
                return null
            }
            return withTimeoutOrNull(timeMillis, block!!)
        }

        @JvmStatic
        fun optTrimmedString(
            s: String,
            constructor: JSONObject,
        ): String? {
            // Both a missing key and a JSON null give null before any string is read.
            if (constructor.has(s) && !constructor.isNull(s)) {
                val trimmed = constructor.optString(s).trim()
                // Blank values and the literal text "null" after trimming also give null: "  abc "
                // returns "abc", and "   " returns null.
                if (trimmed.length > 0 && trimmed != "null") {
                    return trimmed
                }
            }
            return null
        }
    }

    /**
     * Open hooks that do nothing by default; subclasses may override them.
     */
    open fun bindFab(fab: FloatingActionButton) {
    }

    open fun reset() {
    }
}
