package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a ready bitmap with its pool, or a cancel signal.
 */
public interface BitmapCallback {
    void onBitmapReady(BitmapPool bitmapPool, Bitmap bitmap);

    void onCancel();
}
