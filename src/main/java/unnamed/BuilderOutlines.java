/*
 * Static helpers that append a value and a closing text to a StringBuilder and return the built
 * text, or fold a double into a running hash.
 */
package unnamed;

/** Outlined pieces of data-class toString and hashCode. */
public final class BuilderOutlines {
    private BuilderOutlines() {
    }

    public static String finishWithString(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWithInt(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Example: hash 1, value 0.0 (hashCode 0) and multiplier 31 give (1 + 0) * 31 = 31.
     */
    public static int hashDouble(int hash, double value, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
