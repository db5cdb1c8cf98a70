/*
 * Static one-call wrappers around platform APIs: reading an error code, building a notification
 * progress style, opening a media asset and building a back-gesture event.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.flagging.AconfigStorageReadException;
import android.provider.MediaStore;
import android.window.BackEvent;

import java.io.FileNotFoundException;

public abstract class PlatformHelper {
    public static int getErrorCode(AconfigStorageReadException aconfigStorageReadException) {
        return aconfigStorageReadException.getErrorCode();
    }

    public static Notification.ProgressStyle createProgressStyle() {
        return new Notification.ProgressStyle();
    }

    /**
     * Opens the asset read-only ("r") with no cancellation signal.
     */
    public static AssetFileDescriptor openMediaAsset(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    /**
     * Arguments follow the BackEvent constructor: touch x, touch y, progress, swipe edge and frame
     * time in milliseconds.
     */
    public static BackEvent createBackEvent(float f, float f2, float f3, int i, long j) {
        return new BackEvent(f, f2, f3, i, j);
    }
}
