/*
 * Pieces of data-class toString that add label and value pairs to a caller's builder, start a
 * builder from a label, or return the whole text at once.
 */
package unnamed;

/** Outlined pieces of data-class toString. */
public final class Strings {
    private Strings() {
    }

    public static void appendFour(StringBuilder builder, Object first, String label, Object second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static void appendWithInteger(StringBuilder builder, Object first, String label, Integer second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        // A null Integer is appended as "null".
        builder.append(second);
        builder.append(nextLabel);
    }

    public static StringBuilder builderOf(String label, Object first, String nextLabel, Object second, String lastLabel) {
        // The label seeds the builder, so it comes first, and the later parts follow in argument
        // order.
        StringBuilder builder = new StringBuilder(label);
        builder.append(first);
        builder.append(nextLabel);
        builder.append(second);
        builder.append(lastLabel);
        return builder;
    }

    public static String concat(int first, int second, String label, String nextLabel, String end) {
        // e.g. (1, 2, "P(x=", ", y=", ")") gives "P(x=1, y=2)".
        return label + first + nextLabel + second + end;
    }

    public static String concat5(String label, Object first, String nextLabel, Object second, String end) {
        return label + first + nextLabel + second + end;
    }
}
