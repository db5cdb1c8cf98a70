/*
 * Substring test with optional case folding, handed straight to Kotlin's CharSequence contains.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class TextSearch {
    private TextSearch() {
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
