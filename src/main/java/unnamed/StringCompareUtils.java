/*
 * A null-safe equality test in which two nulls count as equal.
 */
package unnamed;

/** Text helpers. */
public final class StringCompareUtils {
    private StringCompareUtils() {
    }

    public static boolean textEquals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
