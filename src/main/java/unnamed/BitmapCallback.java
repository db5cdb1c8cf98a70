/*
 * Callback for a bitmap request: it either gets the bitmap together with its Glide pool, or a
 * cancel signal.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapCallback {
    void onBitmapReady(BitmapPool bitmapPool, Bitmap bitmap);

    void onCancel();
}
