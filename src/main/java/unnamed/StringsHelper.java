/*
 * Kotlin's trim and a single-char contains test, as static Java calls.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class StringsHelper {
    private StringsHelper() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, char c) {
        // The false argument makes the char search case-sensitive.
        return StringsKt.contains(text, c, false);
    }
}
