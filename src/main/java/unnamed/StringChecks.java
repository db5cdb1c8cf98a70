/*
 * Null-safe text tests that defer to Kotlin's StringsKt for blankness and for prefix and suffix
 * matching.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Null-safe string tests (Kotlin's text functions).
 */
public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        // Null counts as blank, so callers need no separate null check; an empty text is blank
        // too.
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean equal(String a, String b) {
        // Two nulls are equal; a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
