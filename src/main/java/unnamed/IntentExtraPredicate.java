/*
 * Predicate that tests one input against a fixed expected string, with the constructor's match
 * type choosing the test. Most match types delegate to IntentSanitizer.Builder helpers.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentExtraPredicate implements Predicate {
    public final int matchType;
    public final String expected;

    public IntentExtraPredicate(String str, int i) {
        this.matchType = i;
        this.expected = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        boolean matched;
        boolean componentMatched;
        // Mode 1 tests exact string equality, and mode 2 passes a ComponentName to Builder.c.
        // Modes 0, 3, 4 and any other value cast the input to Uri and pass it to Builder.g, n, d
        // and h respectively. An input of the wrong type for the mode throws ClassCastException.
        switch (this.matchType) {
            case 0:
                matched = IntentSanitizer.Builder.g(this.expected, (Uri) obj);
                return matched;
            case 1:
                return this.expected.equals((String) obj);
            case 2:
                componentMatched = IntentSanitizer.Builder.c(this.expected, (ComponentName) obj);
                return componentMatched;
            case 3:
                matched = IntentSanitizer.Builder.n(this.expected, (Uri) obj);
                return matched;
            case 4:
                matched = IntentSanitizer.Builder.d(this.expected, (Uri) obj);
                return matched;
            default:
                matched = IntentSanitizer.Builder.h(this.expected, (Uri) obj);
                return matched;
        }
    }
}
