/*
 * Process-wide store of pending mobile-binding contexts keyed by string. A lookup drops and hides
 * any entry whose expiry time has been reached on the boot-relative clock, with equality counting
 * as expired.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TimedCache {
    public static final ConcurrentHashMap cache;

    static 
        {
        cache = new ConcurrentHashMap();
    }

    public static AuthPendingBindMobileContext getValid(final String key) {
        key.getClass();
        final ConcurrentHashMap cache = TimedCache.cache;
        final AuthPendingBindMobileContext context = (AuthPendingBindMobileContext) cache.get(key);
        if (context == null) {
            return null;
        }
        if (SystemClock.elapsedRealtime() >= context.expiresAtElapsedRealtimeMillis) {
            // Two-argument remove deletes only if the key still maps to this context, so a newer
            // entry stored concurrently survives.
            cache.remove(key, context);
            return null;
        }
        return context;
    }
}
