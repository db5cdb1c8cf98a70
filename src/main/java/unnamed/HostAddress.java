/*
 * Holds a host value and the URL it came from, with shared patterns that tell localhost (with an
 * optional port and path), bracketed IPv6 and dotted domain hosts apart. For example,
 * "example.com" matches domainPattern but "example" does not, because at least one dot is
 * required.
 */
package unnamed;

import java.util.Set;

public final class HostAddress {
    public static final Set allowedUrlChars = ArrayUtils.toSet(new Character[]{'.', '_', ':', '/', '-', '?', '=', '&', '+', '%', '#', '@', '~', '[', ']'});
    public static final HtmlBreakPattern localhostPattern = new HtmlBreakPattern("(?i)^localhost(?::\\d+)?(/.*)?$");
    public static final HtmlBreakPattern ipv6Pattern = new HtmlBreakPattern("^\\[[\\da-fA-F:]+]");
    public static final HtmlBreakPattern domainPattern = new HtmlBreakPattern("^[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");

    public final String originalUrl;
    public final String normalizedHost;
    public boolean valid;

    public String resolvedHost;

    public HostAddress(String value, String url) {
        this.originalUrl = url;
        // The value is trimmed, and null or blank becomes a null normalizedHost, so callers test
        // for null rather than blank; valid starts true whatever the value.
        String normalizedValue = null;
        if (value != null) {
            String trimmedValue = StringUtils.trim(value).toString();
            if (trimmedValue != null && !StringUtils.isBlank(trimmedValue)){
                normalizedValue = trimmedValue;
            }
        }
        this.normalizedHost = normalizedValue;
        this.valid = true;
    }
}
