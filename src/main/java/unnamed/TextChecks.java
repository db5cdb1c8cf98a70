/*
 * Thin wrappers over Kotlin string functions, plus a null-tolerant equality, for Java callers.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean equalsText(String first, String second) {
        // Two nulls are equal, and null against any text is not.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
