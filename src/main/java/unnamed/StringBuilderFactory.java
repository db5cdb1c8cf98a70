/*
 * Builds the pieces of data-class style text by starting a builder with a label and then appending
 * values and labels in a fixed order. It also folds a long into a running hash and reads a trimmed
 * JSON string with a fallback.
 */
package unnamed;

import org.json.JSONObject;

/** Outlined pieces of data-class toString and hashCode. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String label, Object first, String nextLabel, Object second, String lastLabel) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(nextLabel);
        builder.append(second);
        builder.append(lastLabel);
        return builder;
    }

    /**
     * The builder starts with label, not first, so create(1, "A(", ", b=", 2) gives "A(1, b=2".
     */
    public static StringBuilder create(Object first, String label, String nextLabel, Object second) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(nextLabel);
        builder.append(second);
        return builder;
    }

    /**
     * Same order as the overload above with a long first value: buildStringBuilder(7, "P(id=", ",
     * n=", "x") gives "P(id=7, n=x".
     */
    public static StringBuilder buildStringBuilder(long first, String label, String nextLabel, Object second) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(nextLabel);
        builder.append(second);
        return builder;
    }

    /**
     * Adds the long's hash to hash, then multiplies. For example, hash 1, multiplier 31 and value
     * 5 give (1 + 5) * 31 = 186.
     */
    public static int hashCombine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The trimmed text under key, or fallback when it is missing, null or blank. */
    public static String optNormalizedString(JSONObject args, String key, String fallback) {
        // A null object, a missing key or a JSON null returns fallback before optString runs.
        if (args == null || !args.has(key) || args.isNull(key)) {
            return fallback;
        }
        String value = args.optString(key, fallback).trim();
        // Whitespace-only text trims to empty and also yields fallback, so "  ab " gives "ab" and
        // "   " gives fallback.
        return value.isEmpty() ? fallback : value;
    }
}
