/*
 * Parses a decimal long, giving null instead of throwing when the text is not a valid or in-range
 * number.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing. */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
