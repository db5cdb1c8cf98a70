/*
 * Appends four strings to a builder in the order given, such as a value, a label, a value and a
 * label.
 */
package unnamed;

/** Outlined piece of data-class toString. */
public final class TextAppender {
    private TextAppender() {
    }

    public static void appendFields(StringBuilder builder, String first, String label, String second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
