/*
 * Replaces every occurrence of one text with another, case-sensitively, through Kotlin's
 * StringsKt.replace.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
