/*
 * Appends data-class text pieces in argument order, and finishes a builder by appending a long and
 * a closing string.
 */
package unnamed;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static void appendAll(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Appends value, then end, and returns the whole text. For example, (3, ")", builder holding
     * "A(n=") gives "A(n=3)".
     */
    public static String finishWithLong(long value, String end, StringBuilder builder) {
        return builder.append(value).append(end).toString();
    }
}
