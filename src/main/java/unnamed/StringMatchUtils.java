/*
 * Kotlin prefix matching with a case option and case-sensitive replacement of every occurrence,
 * for Java callers.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class StringMatchUtils {
    private StringMatchUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
