/*
 * Offers null-tolerant case-insensitive equality, a region-based suffix test and a plain literal
 * replace.
 */
package unnamed;

/**
 * Text matching helpers: header-name equality (case ignored), suffix test, literal replace.
 */
public final class TextMatchUtils {

    private TextMatchUtils() {
    }

    public static boolean equalsText(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // Compares the suffix against the text's tail; a suffix longer than the text gives a
        // negative offset, so the result is false.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
