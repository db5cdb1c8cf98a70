/*
 * Static steps of data-class toString and hashCode. appendPairs adds four parts in order, and
 * finishToString adds the closing parts and returns the text.
 */
package unnamed;

/** Outlined pieces of data-class toString and hashCode. */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static void appendPairs(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static String finishToString(StringBuilder builder, String label, Object value, String end) {
        builder.append(label);
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static int hashString(int hash, int multiplier, String value) {
        // A null string counts as hash 0, so hash 2, multiplier 31 and a null value give (2 + 0) *
        // 31 = 62.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
