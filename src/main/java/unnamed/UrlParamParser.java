package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.entity.MediaExtraInfo;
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

    /** A local video's size and duration, read by the picture selector. */
    public static MediaInfo getVideoInfo(Context context, String path) {
        return toMediaInfo(MediaUtils.getVideoSize(context, path));
    }

    /** A local audio file's duration (its size stays 0). */
    public static MediaInfo getAudioInfo(Context context, String path) {
        return toMediaInfo(MediaUtils.getAudioSize(context, path));
    }

    /** A local image's size and orientation. */
    public static MediaInfo getImageInfo(Context context, String path) {
        return toMediaInfo(MediaUtils.getImageSize(context, path));
    }

    private static MediaInfo toMediaInfo(MediaExtraInfo extra) {
        MediaInfo info = new MediaInfo();
        info.width = extra.getWidth();
        info.height = extra.getHeight();
        info.duration = extra.getDuration();
        info.orientation = extra.getOrientation();
        return info;
    }
}
