/*
 * Gathers small static helpers that assemble strings with StringBuilder, log an error message, do
 * scalar arithmetic, and release a resource chosen by its runtime type. The builder helpers append
 * to the builder they are given and often return its text, so calls can be chained, with finish
 * closing what start began. Nothing here keeps state apart from the constant SEQUENCE array.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.sqlite.SQLiteStatement;

import com.bytedance.vcloud.cacheModule.utils.CmLog;
import com.tencent.mm.opensdk.utils.Log;
import com.velrilio.sdk.base.TBError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MessageFormatter {
    /**
     * Appends value1, separator, value2 and suffix in that order and returns nothing; the result
     * is read from sb itself.
     */
    public static void appendBoolPairs(StringBuilder sb, boolean value1, String separator, boolean value2, String suffix) {
        sb.append(value1);
        sb.append(separator);
        sb.append(value2);
        sb.append(suffix);
    }
    public static void logLinkError(UnsatisfiedLinkError error, StringBuilder sb, String tag) {
        // A null message is appended as "null", so the warning still carries whatever prefix sb
        // already holds.
        sb.append(error.getMessage());
        CmLog.w(tag, sb.toString());
    }
    public static int decrementChecked(int i) {
        if (i == 0) {
            // Zero is rejected by throw null, which raises a NullPointerException; any other
            // value, negatives included, is lowered by one.
            throw null;
        }
        return i - 1;
    }
    public static final int[] SEQUENCE = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 };
    public static int[] copySequencePrefix(int n) {
        int[] copy = new int[n];
        // n must lie between 0 and 18: a larger n makes arraycopy throw, and a negative one fails
        // at the array allocation. For n of 3 the result is {1, 2, 3}.
        System.arraycopy(SEQUENCE, 0, copy, 0, n);
        return copy;
    }
    public static double scaleOffsetDouble(double offset, double center, double scale, double yShift) {
        // Multiplies by scale, unlike scaleOffsetFloat, which divides: offset 5, center 2, scale 3
        // and shift 1 give 10 here and 2 there.
        return ((offset - center) * scale) + yShift;
    }
    public static float scaleOffsetFloat(float offset, float center, float scale, float yShift) {
        return ((offset - center) / scale) + yShift;
    }
    public static int hashScaled(int seed, double factor, int multiplier) {
        // The sum is multiplied in int arithmetic, so large results wrap around.
        return (Double.hashCode(factor) + seed) * multiplier;
    }
    public static String appendIntToString(int x, String tail) {
        StringBuilder sb = new StringBuilder(tail);
        sb.append(x);
        return sb.toString();
    }
    public static String replaceAndAppendChar(int i, StringBuilder sb, String s, int j, char c2) {
        // sb itself is changed: the characters from i up to j are swapped for s before c2 is
        // appended.
        String result = sb.replace(i, j, s).append(c2).toString();
        return result;
    }
    public static String appendLongThenString(long nanos, String message, StringBuilder sb) {
        sb.append(nanos);
        sb.append(message);
        return sb.toString();
    }
    public static String concatTwo(String left, String right) {
        return left + right;
    }
    public static String concatThree(String p0, String p1, String p2) {
        StringBuilder result = new StringBuilder(p0);
        result.append(p1);
        result.append(p2);
        return result.toString();
    }
    public static String concatFour(String authorName, String slash, String str2, String s) {
        return new StringBuilder(authorName)
            .append(slash)
            .append(str2)
            .append(s)
            .toString();
    }
    public static String appendIntAndString(StringBuilder sb, int offMs, String timeStr) {
        sb.append(offMs);
        sb.append(timeStr);
        return sb.toString();
    }
    public static String appendTwoStrings(StringBuilder builder, String authorAvatar, String content) {
        builder.append(authorAvatar);
        builder.append(content);
        return builder.toString();
    }
    public static String appendFourStrings(StringBuilder sb, String authorName, String slash, String unit, String time) {
        sb.append(authorName);
        sb.append(slash);
        sb.append(unit);
        sb.append(time);
        return sb.toString();
    }
    public static String appendBoolAndString(StringBuilder sb, String stateStr, boolean s) {
        sb.append(s);
        sb.append(stateStr);
        return sb.toString();
    }
    public static String appendThrowableMessage(Throwable th, StringBuilder errSb) {
        errSb.append(th.getMessage());
        return errSb.toString();
    }
    public static StringBuilder newBuilderWithCode(int code, String token, String info2, String prefix, String suffix) {
        // Append order is token, info2, prefix, code, suffix, which differs from the parameter
        // order; code 404 with token "a", info2 "b", prefix "c" and suffix "d" gives "abc404d".
        return new StringBuilder(token)
                .append(info2)
                .append(prefix)
                .append(code)
                .append(suffix);
    }
    public static StringBuilder setErrorCodeAndNewBuilder(TBError err, int httpCode) {
        // The returned builder is new and empty and has no tie to err.
        err.setInternalCode(httpCode);
        return new StringBuilder();
    }
    public static StringBuilder newBuilderFrom(String part0) {
        StringBuilder builder = new StringBuilder();
        builder.append(part0);
        return builder;
    }
    public static StringBuilder newBuilder(String part0) {
        return newBuilderFrom(part0);
    }
    /**
     * A data class's toString: the five parts in order, for finish to close.
     */
    public static StringBuilder start(String p0, String p1, String p2, String p3, String p4) {
        return newBuilderFour(p0, p1, p2, p3, p4);
    }
    public static String finish(StringBuilder sb, String last, String suffix) {
        // Appends last and then suffix to the same builder and returns its full text.
        return appendTwoStrings(sb, last, suffix);
    }
    public static StringBuilder newBuilderThree(String p0, String p1, String p2) {
        StringBuilder builder = new StringBuilder(p0);
        builder.append(p1);
        builder.append(p2);
        return builder;
    }
    public static StringBuilder newBuilderFour(String linkUrl, String errorCode, String sep1, String sep2, String s) {
        return new StringBuilder(linkUrl)
                .append(errorCode)
                .append(sep1)
                .append(sep2)
                .append(s);
    }
    public static void closeResource(SQLiteStatement stateFragment) throws Exception {
        ExecutorService executor;
        // Branches are tried in order, so the first type the object matches decides how it is
        // released.
        if (stateFragment instanceof AutoCloseable) {
            stateFragment.close();
        } else if (stateFragment instanceof ExecutorService) {
            // The shared common pool is left running.
            if ((executor = (ExecutorService) stateFragment) == ForkJoinPool.commonPool()) {
                return;
            }
            boolean executorTerminated = executor.isTerminated();
            if (!executorTerminated) {
                executor.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination; the first interruption triggers
                // shutdownNow, and later ones are ignored while the wait goes on.
                while (!executorTerminated) {
                    try {
                        executorTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException interruptedException) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The interrupt status swallowed by the loop is restored before returning.
                    Thread.currentThread().interrupt();
                }
            }
        } else if (stateFragment instanceof TypedArray) {
            ((TypedArray) stateFragment).recycle();
        } else if (stateFragment instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) stateFragment).release();
        } else if ((Object) stateFragment instanceof MediaDrm) {
            ((MediaDrm) (Object) stateFragment).release();
        } else {
            AdAdapterSupplier.fail();
        }
    }
    public static void logException(Exception ex, StringBuilder sb, String tag) {
        // A null message is appended as "null"; the text is then logged at error level under tag.
        sb.append(ex.getMessage());
        Log.e(tag, sb.toString());
    }
    public static void appendIntegerPair(StringBuilder sb, Integer authorName, String slash, Integer str, String suffix) {
        // Null Integer values are appended as "null".
        sb.append(authorName);
        sb.append(slash);
        sb.append(str);
        sb.append(suffix);
    }
    public static void appendDoubleSandwich(StringBuilder sb, String prefix, double middle, String suffix) {
        sb.append(prefix);
        sb.append(middle);
        sb.append(suffix);
    }
    public static void appendDoublePair(StringBuilder sb, String prefix, Double d, String suffix, Double d2) {
        sb.append(prefix);
        sb.append(d);
        sb.append(suffix);
        sb.append(d2);
    }
    public static void appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }
    public static void appendAndCopy(StringBuilder sb, String segment, StringBuilder target) {
        // sb keeps the appended segment too, and target receives all of sb's text, not just the
        // segment.
        String joined = sb.append(segment).toString();
        target.append(joined);
    }
}
