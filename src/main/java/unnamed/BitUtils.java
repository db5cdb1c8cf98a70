package unnamed;

import java.util.List;

/** Hash folding for the value classes: (seed + hash of value) * multiplier; plus small builders. */
public final class BitUtils {
    private BitUtils() {
    }

    public static int hashCombineBoolean(int seed, int multiplier, boolean value) {
        return (seed + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int seed, int multiplier, boolean value) {
        return hashCombineBoolean(seed, multiplier, value);
    }

    public static int hashCombineInts(int value, int seed, int multiplier) {
        return (seed + value) * multiplier;
    }

    public static int hashCombineList(List list, int seed, int multiplier) {
        return (seed + list.hashCode()) * multiplier;
    }

    /** Whether a request status is final: 4 (succeeded) or 5 (failed). */
    public static boolean isSkippable(int status) {
        return status == 4 || status == 5;
    }

    public static StringBuilder builderOf(Object a, Object b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b);
        return sb;
    }

    /** Appends now - since and returns the text. */
    public static String appendDifference(long now, long since, StringBuilder sb) {
        return sb.append(now - since).toString();
    }
}
