/*
 * Wraps Kotlin's toLongOrNull and toIntOrNull for Java, so text that is not a valid number gives
 * null.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing. */
public final class LongParserKt {
    private LongParserKt() {
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
