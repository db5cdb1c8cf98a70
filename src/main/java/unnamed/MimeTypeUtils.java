/*
 * Checks MIME type strings against a type/subtype pattern and turns file extensions into MIME
 * types. normalizeMimeType drops parameters after a semicolon. For input that starts with a dot,
 * it asks the platform's name-based guess first and then falls back to a small table covering
 * heic, heif, 3gp and 3gpp.
 */
package unnamed;

import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;

public abstract class MimeTypeUtils {

    public static final HtmlBreakPattern mimeTypePattern;

    public static final Map<String, String> extensionMimeTypes;

    static {
        Map<String, String> map = (Map) CommonUtils.toMapOrEmpty(
                new Pair2("heic", "image/heic"),
                new Pair2("heif", "image/heif"),
                new Pair2("3gp", "video/3gpp"),
                new Pair2("3gpp", "video/3gpp")
        );

        mimeTypePattern = new HtmlBreakPattern("[a-z0-9!#$&^_.+-]+/(\\*|[a-z0-9!#$&^_.+-]+)");
        extensionMimeTypes = map;
    }

    public static boolean isValidMimeType(String mimeType) {
        // The full wildcard passes directly. Other input is lowercased before matching, so
        // Image/PNG passes.
        if (!mimeType.equals("*/*")) {
            String lowerCase = mimeType.toLowerCase(Locale.ROOT);
            if (!mimeTypePattern.matches(lowerCase)) {
                return false;
            }
        }
        return true;
    }

    public static String normalizeMimeType(String mimeType) {
        // Example: " text/html; charset=utf-8 " is trimmed and then cut at the first semicolon,
        // giving "text/html".
        String baseType = StringUtils.substringBefore(StringUtils.trim(mimeType).toString(), ";");
        // A leading dot means a file extension was given instead of a MIME type
        if (StringChecks.startsWith(baseType, ".", false)) {
            // Example: ".HEIC" becomes "heic" and is guessed as "file.heic". If the platform
            // returns null, the table supplies image/heic.
            String lowerCase = StringUtils.drop(1, baseType).toLowerCase(Locale.ROOT);
            String contentTypeFromName = URLConnection.guessContentTypeFromName("file." + lowerCase);
            if (contentTypeFromName != null) {
                return contentTypeFromName;
            }
            String str = extensionMimeTypes.get(lowerCase);
            // An extension known to neither the platform nor the table comes back as given, dot
            // included; for example, ".xyz" stays ".xyz".
            return str == null ? baseType : str;
        }
        return baseType;
    }
}
