package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.text.Regex;

/** Privacy rules of the monitoring data: which values pass as they are, and how URLs and texts are masked. */
public final class RumUtils {
    /** Content or message values of web-view data that pass unmasked (none are known). */
    public static final Set<String> SAFE_VALUES = Collections.emptySet();

    /** URLs that the request tracing leaves out (none are known). */
    public static final Set<String> excludedUrls = Collections.emptySet();

    /** Path segments that carry ids: numbers, and long hex or UUID strings. */
    public static final Regex PATH_PATTERN = new Regex("(?<=/)(\\d+|[0-9a-fA-F-]{16,})(?=/|$)");

    /** Runs of four or more digits (phone numbers, ids) and e-mail addresses. */
    private static final Regex SENSITIVE_TEXT = new Regex("\\d{4,}|[\\w.+-]+@[\\w-]+\\.[\\w.]+");

    private RumUtils() {
    }

    /** The URL without its query and fragment. */
    public static String sanitizeUrl(String url) {
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) end = query;
        if (fragment >= 0 && fragment < end) end = fragment;
        return url.substring(0, end);
    }

    /** The URL without query and fragment, its id segments redacted. */
    public static String maskUrl(String url) {
        return PATH_PATTERN.replace(sanitizeUrl(url), "[redacted]");
    }

    /** The text with its digit runs and e-mail addresses redacted. */
    public static String maskText(String text) {
        return SENSITIVE_TEXT.replace(text, "[redacted]");
    }
}
