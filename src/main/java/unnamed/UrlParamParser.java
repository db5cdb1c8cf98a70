package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.utils.DoubleUtils;
import com.luck.picture.lib.utils.MediaUtils;

/**
 * Static helpers that several parts share: string builders, the picture selector's double-tap
 * guard and mime lookup, and the closed marker of delayed tasks.
 */
public class UrlParamParser {
    /** Marks a delayed task that left its queue. */
    public static final StateToken CLOSED = new StateToken("CLOSED");

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    /** True for a tap that follows the previous one too closely. */
    public static boolean isFastClick() {
        return DoubleUtils.isFastDoubleClick();
    }

    /** The mime type of a local media file, from its name. */
    public static String getMimeType(String path) {
        return MediaUtils.getMimeTypeFromMediaUrl(path);
    }

    /** The scanned tenant code's "extra" JSON (host, tenant id, logo, name); null when it is missing or not valid JSON. */
    public static QrCodeEnvExtra parseExtra(String extra) {
        if (extra == null || extra.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(extra, QrCodeEnvExtra.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
