package unnamed;

import android.content.Context;

/**
 * A value computed once from the first context asked and kept after; kind 1 is whether the Meizu
 * open-id provider is installed.
 */
public final class ContextValueCache {
    public final int kind;
    public volatile Object value;

    public ContextValueCache(int kind) {
        this.kind = kind;
    }

    public Object get(Context context) {
        Object cached = this.value;
        if (cached == null) {
            synchronized (this) {
                cached = this.value;
                if (cached == null) {
                    cached = context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
                    this.value = cached;
                }
            }
        }
        return cached;
    }
}
