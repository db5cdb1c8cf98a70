package unnamed;

/**
 * Tidies a Cookie header: pairs trimmed, empty pairs dropped; null when nothing is left.
 */
public final class CookieHeaders {
    public static final CookieHeaders INSTANCE = new CookieHeaders();

    public final String cookieHeaderValue(String header) {
        if (header == null) {
            return null;
        }
        StringBuilder cookies = new StringBuilder();
        for (String pair : header.split(";")) {
            String trimmed = pair.trim();
            if (!trimmed.isEmpty()) {
                if (cookies.length() > 0) {
                    cookies.append("; ");
                }
                cookies.append(trimmed);
            }
        }
        return cookies.length() == 0 ? null : cookies.toString();
    }
}
