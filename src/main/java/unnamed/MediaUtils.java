package unnamed;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared media and log helpers: stream copying, the SDK log lines, and the loading dialog and
 * prompt player that screens share.
 */
public class MediaUtils {
    /** Bit 1 set: the app log prints the stack traces it is handed. */
    public static int logFlags;

    /** The loading dialog on screen, cleared when it is dismissed. */
    public static Dialog loadingDialog;

    /** The prompt player that is playing, if any. */
    public static MediaPlayer player;

    /** Copies everything left in input to output and returns the number of bytes copied. */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            copied += read;
        }
        return copied;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
