/*
 * LruCache of bitmaps owned by a frame loader that hands each removed bitmap back to the loader's
 * Glide BitmapPool, so the bitmap can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache {
    public final FrameLoader frameLoader;

    public BitmapLruCache(FrameLoader frameLoader, int i) {
        super(i);
        this.frameLoader = frameLoader;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object obj, Object obj2, Object obj3) {
        // This runs for eviction, explicit removal and replacement alike, so the old bitmap is
        // pooled whatever the evicted flag says.
        Bitmap oldValue = (Bitmap) obj2;
        if (oldValue != null) {
            ((BitmapPool) this.frameLoader.poolHolder.pool).put(oldValue);
        }
    }
}
