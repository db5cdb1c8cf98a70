/*
 * A lookup key made of a size and a Bitmap.Config, compared by both values (a null config equals
 * only a null config). a() hands the key to the owning pool's l method. The hash is size*31 plus
 * the config's hash, or 0 for a null config, so size 2 with no config hashes to 62.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements z42 {
    public final lq1 pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(lq1 pool) {
        this.pool = pool;
    }

    @Override
    public final void a() {
        this.pool.l(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BitmapKey) {
            BitmapKey key = (BitmapKey) o;
            return this.size == key.size && CommonUtils2.equalsNullSafe(this.config, key.config);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = (this.size * 31);
        Bitmap.Config c = this.config;
        return (c != null ? c.hashCode() : 0) + i;
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }
}
