/*
 * Static helpers in an abstract class with no fields, so calls share no state. Most of them build
 * strings with StringBuilder and pass them to static sinks in other packages. The rest combine
 * hashes, fill maps and SparseArrays, read a JSON field or close a MediaMetadataRetriever. Several
 * methods take the caller's StringBuilder and append to it, so the caller's builder keeps the
 * added text. The five methods at the end only forward their arguments unchanged to earlier ones.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.room.util.TableInfo;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class CommonUtils4 {

    /**
     * Trims before replacing, so the pattern only removes text left after trimming. Input " - "
     * with pattern "-" and replacement "" gives "" and returns true. "a b" with pattern "a" leaves
     * " b" and returns false. A null input throws NullPointerException.
     */
    public static boolean isEmptyAfterReplace(String input, String pattern, String replacement) {
        String str;
        str = input.trim().replace(pattern, replacement);
        return TextUtils.isEmpty(str);
    }

    /**
     * Appends the throwable's toString(), which holds its class name as well as its message, after
     * prefix. The variants that take a StringBuilder append only getMessage().
     */
    public static void logErrorWithPrefix(String prefix, String tag, Throwable error) {
        cn.jiguang.ay.f.l(tag, new StringBuilder(prefix).append(error).toString());
    }

    /**
     * The caller's builder keeps the appended message afterwards. A null message is appended as
     * "null". The tag and the whole builder text are then passed to the static call.
     */
    public static void appendAndLogDebug(Throwable error, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(error.getMessage());
        cn.jiguang.ay.f.c(tag, stringBuilder.toString());
    }

    public static void logWarnWithPrefix(String prefix, String tag, Throwable error) {
        cn.jiguang.ay.f.c(tag, new StringBuilder(prefix).append(error).toString());
    }

    /**
     * Long.hashCode XORs the high and low 32 bits. So baseHash 1, multiplier 31 and value 5 give
     * (1 + 5) * 31 = 186, and value 1L << 32 hashes to 1, the same as value 1. Int overflow wraps
     * silently.
     */
    public static int hashCombine(int baseHash, int multiplier, long value) {
        return (baseHash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Same formula using the list's own hashCode, which for standard List implementations depends
     * on the elements and their order.
     */
    public static int hashListCombine(List list, int baseHash, int multiplier) {
        return (baseHash + list.hashCode()) * multiplier;
    }

    /**
     * Builds an explicit intent: setClassName takes the package first, then the fully qualified
     * class.
     */
    public static Intent createComponentIntent(String packageName, String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        return intent;
    }

    public static SparseArray buildSparseArray(int key, Class clazz) {
        return com.byazt.of.qg.n().n(key).n(clazz).qg();
    }

    /**
     * Returns the whole builder text, not just the message, and leaves the message appended in the
     * caller's builder.
     */
    public static String exceptionMessage(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        return stringBuilder.toString();
    }

    public static String concatTableInfos(String connector, TableInfo columns, String address, TableInfo foreignKeys) {
        return new StringBuilder(connector).append(columns).append(address).append(foreignKeys).toString();
    }

    /**
     * The class name comes first despite the parameter order: an Integer value with extension ".x"
     * gives "java.lang.Integer.x". A null value throws NullPointerException.
     */
    public static String concatClassName(String extension, Number value) {
        return value.getClass().getName().concat(extension);
    }

    public static String concatBoolean(String base, boolean value) {
        return new StringBuilder(base).append(value).toString();
    }

    public static String appendLongAndChar(StringBuilder stringBuilder, long value, char separatorChar) {
        stringBuilder.append(value);
        stringBuilder.append(separatorChar);
        return stringBuilder.toString();
    }

    public static String appendFloatAndString(StringBuilder stringBuilder, String str, float value) {
        stringBuilder.append(value);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    /**
     * The getClass() call works as a null check. optString returns the fallback when name is
     * absent, so a missing key with a null fallback throws NullPointerException here, before
     * normalization.
     */
    public static String optNormalizedString(JSONObject object, String name, String fallback) {
        String optString = object.optString(name, fallback);
        optString.getClass();
        return StringUtils.normalize(optString).toString();
    }

    /**
     * Appends in the order str, value, str2, str3: 42, "id=", ",", "ok" gives "id=42,ok". The
     * builder is returned so callers can keep appending.
     */
    public static StringBuilder buildStringBuilder(long value, String str, String str2, String str3) {
        return new StringBuilder(str).append(value).append(str2).append(str3);
    }

    /**
     * If k1 equals k2, the second put replaces the first, leaving one entry mapped to v2.
     */
    public static HashMap mapOfTwoEntries(String k1, String v1, String k2, String v2) {
        HashMap hashMap = new HashMap();
        hashMap.put(k1, v1);
        hashMap.put(k2, v2);
        return hashMap;
    }

    /**
     * Stores column under name, replacing any column already there, and returns a new empty set
     * that has no link to target.
     */
    public static LinkedHashSet putColumnReturnEmptySet(LinkedHashMap target, String name, TableInfo.Column column) {
        target.put(name, column);
        return new LinkedHashSet();
    }

    /**
     * Both values go into the same SparseArray, so when intKey equals classKey the class
     * overwrites the boxed int. The same holds for the two methods below, where the second put
     * wins.
     */
    public static void putIntAndClass(int intValue, SparseArray target, int intKey, int classKey, Class clazz) {
        target.put(intKey, intValue);
        target.put(classKey, clazz);
    }

    public static void putIntAndString(int intValue, SparseArray target, int intKey, int stringKey, String stringValue) {
        target.put(intKey, intValue);
        target.put(stringKey, stringValue);
    }

    public static void putIntAndBoolean(int intValue, SparseArray target, int intKey, boolean value, int booleanKey) {
        target.put(intKey, intValue);
        target.put(booleanKey, value);
    }

    public static void logInfoWithCode(int resultCode, String prefix) {
        com.obtara.sdk.z.c.a.a.e.f.a(new StringBuilder(prefix).append(resultCode).toString());
    }

    // Closes the retriever; an executor is shut down and awaited instead, keeping the interrupt status
    public static void closeResource(MediaMetadataRetriever advertisingId) throws Exception {
        // MediaMetadataRetriever implements AutoCloseable from API level 29, so on those versions
        // this branch closes it and returns.
        if (advertisingId instanceof AutoCloseable) {
            ((AutoCloseable) advertisingId).close();
            return;
        }
        if (advertisingId instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) advertisingId;
            // The common pool is skipped because shutdown does not terminate it.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    int i = 0;
                    // Waits in one-day slices until termination. The first interrupt switches to
                    // shutdownNow and is remembered in i; later interrupts are swallowed and
                    // waiting continues.
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (i == 0) {
                                executorService.shutdownNow();
                                i = 1;
                            }
                        }
                    }
                    // Re-asserts the interrupt that the loop consumed, so callers further up still
                    // see it.
                    if (i != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        // Reached only when the object is neither AutoCloseable nor an ExecutorService, as on
        // platform versions before API level 29.
        advertisingId.release();
    }

    /**
     * The JSONObject is appended through its toString(), which puts compact JSON text between
     * prefix and suffix. The combined string goes to eventBus.a.
     */
    public static void dispatchJsonMessage(com.sigmob.sdk.mraid2.d eventBus, String prefix, String suffix, JSONObject jsonObject) {
        eventBus.a(new StringBuilder(prefix).append(jsonObject).append(suffix).toString());
    }

    public static void logExceptionMessage(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        com.obtara.sdk.z.c.a.a.e.f.a(stringBuilder.toString());
    }

    public static void logExceptionWithTag(Exception exception, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(exception.getMessage());
        com.obtara.sdk.z.c.a.a.e.f.b(tag, stringBuilder.toString());
    }

    public static void logInfoWithPrefix(String prefix, String tag, Throwable error) {
        cn.jiguang.ay.f.i(tag, new StringBuilder(prefix).append(error).toString());
    }

    /**
     * Appends str, value and str2 to the caller's builder and returns nothing, so the result must
     * be read from the builder.
     */
    public static void appendThreeParts(StringBuilder stringBuilder, String str, long value, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(value);
        stringBuilder.append(str2);
    }

    public static void logThrowableInfo(Throwable error, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(error.getMessage());
        cn.jiguang.ay.f.i(tag, stringBuilder.toString());
    }

    /**
     * A relative path resolves against the process working directory. false also covers paths
     * whose existence cannot be checked.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Same as appendAndLog below: both only forward their unchanged arguments to
     * logExceptionWithTag.
     */
    public static void logException(Exception exception, StringBuilder stringBuilder, String tag) {
        logExceptionWithTag(exception, stringBuilder, tag);
    }

    public static void appendAndLog(Exception exception, StringBuilder stringBuilder, String tag) {
        logExceptionWithTag(exception, stringBuilder, tag);
    }

    public static String appendMessage(Exception exception, StringBuilder stringBuilder) {
        return exceptionMessage(exception, stringBuilder);
    }

    public static String readString(JSONObject object, String name, String fallback) {
        return optNormalizedString(object, name, fallback);
    }

    public static StringBuilder newBuilder(long value, String str, String str2, String str3) {
        return buildStringBuilder(value, str, str2, str3);
    }
}
