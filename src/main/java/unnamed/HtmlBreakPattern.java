/*
 * Wraps a compiled java.util.regex Pattern with find, anchored-match, full-match and replace
 * helpers. The no-argument constructor matches HTML line-break tags case-insensitively.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlBreakPattern implements Serializable {
    public final Pattern pattern;

    public HtmlBreakPattern() {
        // Matches br, /p or /li tags with optional whitespace and an optional closing slash, e.g.
        // "<BR />", "</p >" or "</LI>".
        Pattern compiled = Pattern.compile("<(?:br|/p|/li)\\s*/?>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        this.pattern = compiled;
    }

    public HtmlBreakPattern(String regex) {
        Pattern compiled = Pattern.compile(regex);
        this.pattern = compiled;
    }

    public static final RegexMatch find(HtmlBreakPattern instance, String s) {
        Matcher matcher = instance.pattern.matcher(s);
        // Searches from index 0 and returns null when nothing matches, so callers must handle
        // null.
        if (!matcher.find(0)) {
            return null;
        }
        return new RegexMatch(matcher, s);
    }

    public final RegexMatch matchAt(int i, String s) {
        RegexMatch match;
        Matcher matcher = this.pattern.matcher(s);
        // lookingAt requires the match to start at i but not to reach the end of s. Transparent
        // bounds let lookarounds see text before i, and with anchoring off, ^ does not match at i.
        if (!matcher.useAnchoringBounds(false).useTransparentBounds(true).region(i, s.length()).lookingAt()) {
            match = null;
        } else {
            match = new RegexMatch(matcher, s);
        }
        return match;
    }

    public final boolean matches(CharSequence charSequence) {
        return this.pattern.matcher(charSequence).matches();
    }

    public final String replaceAll(String str, String str2) {
        String replaceAll = this.pattern.matcher(str).replaceAll(str2);
        return replaceAll;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }
}
