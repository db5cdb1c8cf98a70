/*
 * Helpers that append four strings to a builder, or join three strings into a new one.
 */
package unnamed;

/** Outlined string building. */
public final class StringAppender {
    private StringAppender() {
    }

    /**
     * Appends strictly in parameter order and adds no separators. StringBuilder writes a null
     * argument as the text null.
     */
    public static void appendFourStrings(StringBuilder builder, String first, String label, String second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String concat(String first, String second, String third) {
        // Java string concatenation turns a null argument into the text null.
        return first + second + third;
    }
}
