/*
 * Static helpers, mostly for building strings. They map token numbers to names, append fixed
 * sequences to a StringBuilder, and wrap Kotlin string functions. Others write one
 * SharedPreferences value, add CameraX surface configs to combinations, and mix a string hash with
 * a seed and multiplier. Several methods only pass through to another helper here, so both names
 * give the same result.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.fragment.app.Fragment;

import com.ft.sdk.garble.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okio.Path;

public abstract class TextUtils2 {

    /**
     * Maps 1 to 10 onto token names in order. Any other value, including 0 and negatives, returns
     * the four-letter string "null", not a null reference.
     */
    public static String tokenTypeNameOf(int mod) {
        String tn;
        switch (mod) {
            case 1: tn = "BEGIN_ARRAY"; break;
            case 2: tn = "END_ARRAY"; break;
            case 3: tn = "BEGIN_OBJECT"; break;
            case 4: tn = "END_OBJECT"; break;
            case 5: tn = "NAME"; break;
            case 6: tn = "STRING"; break;
            case 7: tn = "NUMBER"; break;
            case 8: tn = "BOOLEAN"; break;
            case 9: tn = "NULL"; break;
            case 10: tn = "END_DOCUMENT"; break;
            default: return "null";
        }
        return tn;
    }

    public static void appendFourStrings(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static void appendStringCharString(StringBuilder builder, String part1, char part2, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
    }

    /**
     * Uses the same mapping as tokenTypeNameOf, with the same "null" string for values out of
     * range.
     */
    public static String tokenTypeName(int mod) {
        String tn;
        switch (mod) {
            case 1: tn = "BEGIN_ARRAY"; break;
            case 2: tn = "END_ARRAY"; break;
            case 3: tn = "BEGIN_OBJECT"; break;
            case 4: tn = "END_OBJECT"; break;
            case 5: tn = "NAME"; break;
            case 6: tn = "STRING"; break;
            case 7: tn = "NUMBER"; break;
            case 8: tn = "BOOLEAN"; break;
            case 9: tn = "NULL"; break;
            case 10: tn = "END_DOCUMENT"; break;
            default: return "null";
        }
        return tn;
    }

    public static void putStringPref(SharedPreferences pref, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed write goes unreported.
        pref.edit().putString(key, value).apply();
    }

    public static void appendWithInt(StringBuilder builder, String part1, String part2, int part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        // The int is appended as decimal text, so part3 = 42 adds "42".
        builder.append(part3);
        builder.append(part4);
    }

    /**
     * (5, "px") gives "5px".
     */
    public static String concatIntString(int value, String text) { return value + text; }

    public static String trimEnd(int count, int start, String text) {
        // Keeps the text from index start up to length minus count. ("abcdef", start 1, count 2)
        // gives "bcd". substring throws if count exceeds the length or start passes the cut point.
        return text.substring(start, text.length() - count);
    }

    /**
     * Each argument must be non-null, or getClass throws. The builder returned is empty, because
     * none of the arguments is appended.
     */
    public static StringBuilder newBuilderChecked(CharSequence first, CharSequence second, CharSequence third, CharSequence fourth, Function2 action) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        action.getClass();
        return new StringBuilder();
    }

    /**
     * The order is p1, then value, then p2, p3 and p4. (3, "n=", ";", "a", "b") gives "n=3;ab".
     */
    public static StringBuilder newBuilderWithParts(int value, String p1, String p2, String p3, String p4) {
        StringBuilder builder = new StringBuilder(p1);
        builder.append(value);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
        return builder;
    }

    public static Map newSynchronizedMap() {
        Map empty = new HashMap();
        // Each single call through the wrapper locks on the wrapper. Iterating still needs the
        // caller to hold that lock by hand.
        return Collections.synchronizedMap(empty);
    }

    /**
     * Only the first three parts and action are null-checked. Only suffix is appended, and a null
     * suffix appends the text "null".
     */
    public static StringBuilder newBuilderAppending(CharSequence first, CharSequence second, CharSequence third, Function2 action, CharSequence suffix) {
        first.getClass();
        second.getClass();
        third.getClass();
        action.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(suffix);
        return builder;
    }

    public static void invokeWithSum(int first, int second, Function1 action) {
        // The sum is boxed to Integer and wraps on overflow: Integer.MAX_VALUE + 1 passes
        // Integer.MIN_VALUE.
        action.invoke(first + second);
    }

    /**
     * The new config goes into surfaceCombination, but the list gets supportedCombination. The
     * return value is a new, empty combination for the caller to fill next.
     */
    public static SurfaceCombination addConfigToCombination(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, ArrayList arrayList, SurfaceCombination supportedCombination) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        arrayList.add(supportedCombination);
        return new SurfaceCombination();
    }

    /**
     * The parameters interleave, so key1 gets yesKey and key2 gets noKey, each wrapped by
     * FlaggedInt.ofTrue. If key1 equals key2, the second put replaces the first.
     */
    public static void putIntValues(int yesKey, HashMap map, String key1, int noKey, String key2) {
        map.put(key1, FlaggedInt.ofTrue(yesKey));
        map.put(key2, FlaggedInt.ofTrue(noKey));
    }

    public static int hashMix(int seed, int mult, String text) {
        // Int arithmetic wraps on overflow. For "a" (hash 97) with seed 1 and mult 31, the result
        // is 98 * 31 = 3038.
        return (text.hashCode() + seed) * mult;
    }

    /**
     * The two configs are added in argument order: first cfgType1 with cfgSize1, then cfgType2
     * with cfgSize2.
     */
    public static void addTwoConfigs(SurfaceConfig.ConfigType cfgType1, SurfaceConfig.ConfigSize cfgSize1, SurfaceCombination surfaceCombination, SurfaceConfig.ConfigType cfgType2, SurfaceConfig.ConfigSize cfgSize2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(cfgType1, cfgSize1));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(cfgType2, cfgSize2));
    }

    public static String concatStrings(String a, String b, String c) { return a + b + c; }

    public static void logError(Exception exception, StringBuilder builder, String tag) {
        // A null message appends the text "null". The builder keeps whatever the caller put in
        // before, so the log line is that text followed by the message.
        builder.append(exception.getMessage());
        LogUtils.e(tag, builder.toString());
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        // Returns the whole builder content, including any text that was in it before.
        return sb.toString();
    }

    public static String concatIntStrings(int value, String p1, String p2) {
        return new StringBuilder(p1).append(value).append(p2).toString();
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean flag, char c) {
        // A boolean is appended as "true" or "false".
        builder.append(flag);
        builder.append(c);
        return builder.toString();
    }

    public static String randomUuidReplace(String target, String replacement) {
        // A random UUID in its 36-character hyphenated form has every occurrence of target
        // replaced. ("-", "") gives 32 hex digits.
        return UUID.randomUUID().toString().replace(target, replacement);
    }

    public static String appendClass(String prefix, Class cls) {
        // Class.toString adds a "class " or "interface " prefix before the full name.
        return new StringBuilder(prefix).append(cls).toString();
    }

    public static String appendFile(File file, String prefix) {
        return new StringBuilder(prefix).append(file).toString();
    }

    public static String appendFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String appendPath(Path path, String prefix) {
        return new StringBuilder(prefix).append(path).toString();
    }

    /**
     * appendFields, appendAll and appendStrings all do exactly what appendFourStrings does.
     */
    public static void appendFields(StringBuilder builder, String part1, String part2, String part3, String part4) {
        appendFourStrings(builder, part1, part2, part3, part4);
    }

    public static void appendAll(StringBuilder builder, String part1, String part2, String part3, String part4) {
        appendFourStrings(builder, part1, part2, part3, part4);
    }

    public static void appendStrings(StringBuilder builder, String part1, String part2, String part3, String part4) {
        appendFourStrings(builder, part1, part2, part3, part4);
    }

    public static void appendParts(StringBuilder builder, String part1, char part2, String part3) {
        appendStringCharString(builder, part1, part2, part3);
    }

    /**
     * hashWith and hashStep both give the same value as hashMix.
     */
    public static int hashWith(int seed, int mult, String text) {
        return hashMix(seed, mult, text);
    }

    public static int hashStep(int seed, int mult, String text) {
        return hashMix(seed, mult, text);
    }

    public static String concat(String a, String b, String c) {
        return concatStrings(a, b, c);
    }

    /** Drops start chars from the front and count chars from the end (as trimEnd). */
    public static String dropEnds(int count, int start, String text) {
        return trimEnd(count, start, text);
    }

    /** The parts of text between the delimiters, case-sensitive, without a limit. */
    public static List split(String text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(String text) {
        // Removes leading and trailing characters that Kotlin counts as whitespace.
        return StringsKt.trim(text);
    }

    /** The text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }
}
