/*
 * Pure-Java text helpers: blank and empty tests, trimming whitespace or given chars, char and
 * substring search, splitting, line breaking, and take, drop and zero-padding. Substring search,
 * contains, isException and split all rest on regionMatchesAt, which returns false instead of
 * throwing when a region runs out of bounds. Only isNullOrBlank, isEmpty and isException handle a
 * null text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: blank checks, trimming, searching, splitting and cutting. The search forms that
 * take a trailing mask use it as the default marker: bit 2 set means "use the default start"
 * (0 forwards, the last index backwards), bit 4 set means "case-sensitive".
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        // An empty text has no chars to test and is blank; a null text throws.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        // Unlike isEmpty, a null text throws here.
        return text.length() > 0;
    }

    /** True when the text names an exception, for example "java.lang.IllegalStateException: x". */
    public static boolean isException(CharSequence text) {
        // Mask 0 keeps ignoreCase true, so "Exception", "EXCEPTION" and "exception" all match
        // anywhere in the text.
        return text != null && indexOf(text, "exception", 0, true, 0) >= 0;
    }

    public static CharSequence trim(CharSequence text) {
        // The loop first moves start past leading whitespace, then switches to moving end back
        // past trailing whitespace, e.g. "  ab " stops at start 2 and end 3 and gives "ab".
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean blank = Character.isWhitespace(text.charAt(!startFound ? start : end));
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!blank) {
                break;
            } else {
                end--;
            }
        }
        // An all-whitespace text leaves start at the length and end one below it, giving an empty
        // result; an empty text gives an empty result too.
        return text.subSequence(start, end + 1);
    }

    public static CharSequence normalize(CharSequence text) {
        return trim(text);
    }

    public static String trimChar(String text, char c) {
        return trimChars(text, c);
    }

    public static String trimChars(String text, char... chars) {
        int start = 0;
        int end = text.length();
        // Both loops share start, so a text that is stripped entirely ends with start equal to end
        // and returns "", e.g. "--a-" with '-' gives "a".
        while (start < end && contains(chars, text.charAt(start))) {
            start++;
        }
        while (end > start && contains(chars, text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    public static String trimTrailing(String text, char c) {
        int end = text.length();
        // Only the end is cut, e.g. "1.500" with '0' gives "1.5".
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    private static boolean contains(char[] chars, char c) {
        for (char each : chars) {
            if (each == c) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // Case sensitivity here comes only from ignoreCase, because the mask passed is 0.
        return indexOf(text, other.toString(), 0, ignoreCase, 0) >= 0;
    }

    public static boolean containsChar(CharSequence text, char c) {
        return indexOf(text, c, 0, 0) >= 0;
    }

    public static int indexOf(CharSequence text, char c, int start, int mask) {
        // Bit 2 restores the default start of 0; a negative start is treated as 0, and a start at
        // or past the end finds nothing.
        if ((mask & 2) != 0) {
            start = 0;
        }
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(CharSequence text, char c, int start, int mask) {
        if ((mask & 2) != 0) {
            // Bit 2 restores the default start at the last index; a start past the end is clamped
            // to it, and a negative start finds nothing.
            start = text.length() - 1;
        }
        for (int i = Math.min(start, text.length() - 1); i >= 0; i--) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            start = 0;
        }
        // Bit 4 forces a case-sensitive search even when ignoreCase is true.
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // Candidate positions stop where other would run past the end. An empty other matches at
        // the clamped start when that is within the text length. e.g. ("An Exception",
        // "exception", 0, true, 0) gives 3.
        for (int i = Math.max(start, 0); i <= text.length() - other.length(); i++) {
            if (regionMatchesAt(other, 0, text, i, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char each : chars) {
                // With ignoreCase, chars match when their lowercase forms agree.
                if (each == c || ignoreCase && Character.toLowerCase(each) == Character.toLowerCase(c)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Whether length chars of a from aStart equal those of b from bStart. */
    public static boolean regionMatchesAt(CharSequence a, int aStart, CharSequence b, int bStart, int length,
            boolean ignoreCase) {
        // An out-of-range region returns false rather than throwing, which lets callers probe
        // positions near the end.
        if (bStart < 0 || aStart < 0 || aStart > a.length() - length || bStart > b.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char x = a.charAt(aStart + i);
            char y = b.charAt(bStart + i);
            // Under ignoreCase both the uppercase and the lowercase forms are compared, so a pair
            // that agrees in either counts as equal.
            if (x != y && !(ignoreCase && (Character.toUpperCase(x) == Character.toUpperCase(y)
                    || Character.toLowerCase(x) == Character.toLowerCase(y)))) {
                return false;
            }
        }
        return true;
    }

    public static String substringBefore(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        // With no delimiter the whole text comes back; an empty delimiter is found at 0 and gives
        // "".
        return index == -1 ? text : text.substring(0, index);
    }

    public static String substringBeforeChar(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        int index = text.indexOf(delimiter);
        // The missing value is returned only when the delimiter is absent; otherwise the result
        // starts right after the delimiter's first occurrence.
        return index == -1 ? missing : text.substring(index + delimiter.length());
    }

    public static String substringAfterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        // e.g. ('/', "a/b/c", "") gives "c".
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static String afterLast(char delimiter, String text, String missing) {
        return substringAfterLast(delimiter, text, missing);
    }

    public static List split(CharSequence text, String[] delimiters) {
        List parts = new ArrayList();
        int start = 0;
        int i = 0;
        // Positions run up to the length inclusive. Delimiters are tried in array order and the
        // first match wins, so a delimiter that is a prefix of a later one hides it; empty
        // delimiters are skipped.
        while (i <= text.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (delimiter.length() > 0 && regionMatchesAt(delimiter, 0, text, i, delimiter.length(), false)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(text.subSequence(start, i).toString());
                i += found.length();
                start = i;
            } else {
                i++;
            }
        }
        // The text after the last delimiter is always added, so "a,b," with "," gives "a", "b", ""
        // and an empty text gives one empty part.
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    /** Splits at "\r\n", "\n" and "\r". */
    public static List lines(CharSequence text) {
        List lines = new ArrayList();
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                lines.add(text.subSequence(start, i).toString());
                // A "\r" followed by "\n" is one break, so "a\r\nb\n" gives "a", "b", "".
                i += c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n' ? 2 : 1;
                start = i;
            } else {
                i++;
            }
        }
        lines.add(text.subSequence(start, text.length()).toString());
        return lines;
    }

    public static String take(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // A count beyond the length returns the whole text.
        return text.substring(0, Math.min(count, text.length()));
    }

    public static String padToLength(int count, String text) {
        return take(count, text);
    }

    public static String drop(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // A count beyond the length returns "".
        return text.substring(Math.min(count, text.length()));
    }

    public static String dropChars(int count, String text) {
        return drop(count, text);
    }

    /** Left-pads with '0' up to length. */
    public static String padStart(int length, String text) {
        if (length < 0) {
            throw new IllegalArgumentException("Desired length " + length + " is less than zero.");
        }
        // Text already as long as length comes back unchanged, not cut, e.g. (3, "7") gives "007"
        // and (2, "123") gives "123".
        StringBuilder builder = new StringBuilder(Math.max(length, text.length()));
        for (int i = text.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }
}
