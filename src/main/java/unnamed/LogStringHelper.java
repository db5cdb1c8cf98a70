/*
 * Static string helpers built on StringBuilder, several of which then send the text to
 * TTVideoEngineLog at debug or info level or to SigmobLog as an error. Helpers that take a
 * caller's builder mutate it and leave the appended text in place. There are also integer-code
 * name lookups, a row and column mask test and float arithmetic. Many of the later methods
 * delegate unchanged to earlier ones, so changing a base helper changes every wrapper.
 */
package unnamed;

import androidx.sqlite.SQLite;

import com.obbezo.sdk.logger.SigmobLog;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LogStringHelper {
    /**
     * Appends text to the caller's builder, then logs the whole builder content, not just text, at
     * debug level under tag.
     */
    public static void appendAndLogDebug(StringBuilder builder, String text, String tag) {
        builder.append(text);
        TTVideoEngineLog.d(tag, builder.toString());
    }

    /**
     * Codes 1 to 5 have names; any other code gives the four-letter string "null", not a null
     * reference.
     */
    public static String dataSourceName(int dataSource) {
        switch (dataSource) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            case 3:
                return "DATA_DISK_CACHE";
            case 4:
                return "RESOURCE_DISK_CACHE";
            case 5:
                return "MEMORY_CACHE";
            default:
                return "null";
        }
    }

    /**
     * Same scheme for codes 1 to 6; 0, negatives and 7 or more give the string "null".
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /** Evaluates the mask condition of the given pattern at a module position. */
    public static boolean maskApplies(int pattern, int row, int column) {
        // Patterns 1 to 7 each have their own test; every other value, including 0, falls to the
        // default formula. For row 2, column 3: pattern 1 has sum 5, odd, so false; pattern 4 has
        // 5 % 3 = 2, so false; pattern 6 has 6 % 6 = 0, so true.
        switch (pattern) {
            case 1:
                return ((row + column) & 1) == 0;
            case 2:
                return (row & 1) == 0;
            case 3:
                return column % 3 == 0;
            case 4:
                return (row + column) % 3 == 0;
            case 5: {
                // Rows are grouped in pairs and columns in threes: row 3, column 4 gives 1 + 1 =
                // 2, which is even, so true.
                int halfRow = row / 2;
                return ((column / 3 + halfRow) & 1) == 0;
            }
            case 6:
                return row * column % 6 == 0;
            case 7:
                // True when the product mod 6 is 0, 1 or 2: row 2, column 4 gives 8 % 6 = 2, so
                // true.
                return row * column % 6 < 3;
            default:
                // Row 2, column 3 gives 6 % 3 = 0, plus 5, which is 5, odd, so false.
                return ((row * column % 3 + (row + column)) & 1) == 0;
        }
    }

    public static float subtractMultiplyAdd(float value, float subtrahend, float factor, float addend) {
        // Value 10, subtrahend 2, factor 0.5, addend 1 gives (10 - 2) * 0.5 + 1 = 5.
        return (value - subtrahend) * factor + addend;
    }

    /**
     * Returning an exception lets a caller write throw throwSQLiteError(...), so the path ends
     * there for the compiler; the return is reached only if the library call returns.
     */
    public static NoWhenBranchException throwSQLiteError(int errorCode, String message) {
        SQLite.throwSQLiteException(errorCode, message);
        return new NoWhenBranchException();
    }

    public static Object getFromEnd(ArrayList list, int offset) {
        // Offset 1 gives the last element; offset 0, or an offset larger than the size, throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static Object getFromEndOfList(List list, int offset) {
        // Same indexing rule as getFromEnd, for any List.
        return list.get(list.size() - offset);
    }

    public static String joinTwoInts(int first, int second, String prefix, String middle, String suffix) {
        // First 3, second 4, prefix "(", middle "," and suffix ")" give "(3,4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String joinLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String join(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String join(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The builder keeps text and the char; the returned String is a snapshot of its whole content.
     */
    public static String appendWithChar(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    /**
     * The counter is incremented before appending, so a counter at 0 appends 1 and is left at 1.
     */
    public static String appendNextCount(AtomicInteger counter, StringBuilder builder) {
        builder.append(counter.incrementAndGet());
        return builder.toString();
    }

    public static StringBuilder builderWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderWithLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder checkAndStartBuilder(CharSequence first, CharSequence second, CharSequence third,
            CharSequence fourth, CharSequence content) {
        // Only the first four arguments are checked and a null throws NullPointerException;
        // content is not checked, and a null content appends the text "null".
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        return new StringBuilder().append(content);
    }

    public static StringBuilder builderWithBoxedLong(String prefix, Long value, String second, String third, String fourth) {
        return new StringBuilder(prefix).append(value).append(second).append(third).append(fourth);
    }

    public static void logDebugInt(int value, String prefix, String tag) {
        TTVideoEngineLog.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Throws NullPointerException at the first null argument, so later ones are not reached.
     */
    public static void checkNotNull(CharSequence first, CharSequence second, CharSequence third) {
        first.getClass();
        second.getClass();
        third.getClass();
    }

    public static void logDebug(String prefix, String text, String tag) {
        TTVideoEngineLog.d(tag, new StringBuilder(prefix).append(text).toString());
    }

    public static void appendAndLogInfoInt(StringBuilder builder, int value, String tag) {
        builder.append(value);
        TTVideoEngineLog.i(tag, builder.toString());
    }

    public static void appendIntsAndStrings(StringBuilder builder, int first, String middle, int second, String suffix) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
    }

    public static void appendAndLogInfo(StringBuilder builder, String text, String tag) {
        builder.append(text);
        TTVideoEngineLog.i(tag, builder.toString());
    }

    public static void appendWithInteger(StringBuilder builder, String first, String second, Integer value, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(value);
        builder.append(suffix);
    }

    /**
     * A null exception message is appended as "null"; the builder keeps the message after logging.
     */
    public static void appendMessageAndLogError(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        SigmobLog.e(builder.toString());
    }

    public static void logInfoInt(int value, String prefix, String tag) {
        TTVideoEngineLog.i(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logInfo(String prefix, String text, String tag) {
        TTVideoEngineLog.i(tag, new StringBuilder(prefix).append(text).toString());
    }

    public static void appendAndLogDebugInt(StringBuilder builder, int value, String tag) {
        builder.append(value);
        TTVideoEngineLog.d(tag, builder.toString());
    }

    /**
     * concat and concat2 both delegate unchanged to the two-argument join.
     */
    public static String concat(String first, String second) {
        return join(first, second);
    }

    public static String concat2(String first, String second) {
        return join(first, second);
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return join(first, second, third, fourth, fifth);
    }

    public static String concatLong(long value, String prefix) {
        return joinLong(value, prefix);
    }

    /** prefix, value, second, third, fourth; a null value appends the text "null". */
    public static StringBuilder buildLongKey(String prefix, Long value, String second, String third, String fourth) {
        return builderWithBoxedLong(prefix, value, second, third, fourth);
    }

    public static StringBuilder buildLongMessage(long value, String prefix, String suffix) {
        return builderWithLong(value, prefix, suffix);
    }

    public static StringBuilder appendLong(long value, String prefix, String suffix) {
        return builderWithLong(value, prefix, suffix);
    }

    public static StringBuilder startWithLong(long value, String prefix, String suffix) {
        return builderWithLong(value, prefix, suffix);
    }

    public static StringBuilder buildMessage(int first, int second, String prefix, String middle, String suffix) {
        return builderWithTwoInts(first, second, prefix, middle, suffix);
    }

    public static StringBuilder newBuilderTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return builderWithTwoInts(first, second, prefix, middle, suffix);
    }

    public static void appendFour(StringBuilder builder, int first, String middle, int second, String suffix) {
        appendIntsAndStrings(builder, first, middle, second, suffix);
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    public static void appendPair(StringBuilder builder, String first, String second, String third, String fourth) {
        appendFourStrings(builder, first, second, third, fourth);
    }

    public static String appendWithSuffix(StringBuilder builder, String text, char last) {
        return appendWithChar(builder, text, last);
    }

    public static String appendTail(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static int hashMix(int seed, int multiplier, String text) {
        return TextUtils2.hashMix(seed, multiplier, text);
    }

    /** Linear interpolation from start to end by fraction: (end - start) * fraction + start. */
    public static float mapRange(float end, float start, float fraction, float addend) {
        // The result is (end - start) * fraction + addend: end 10, start 2, fraction 0.5 and
        // addend 2 give 6.
        return subtractMultiplyAdd(end, start, fraction, addend);
    }
}
