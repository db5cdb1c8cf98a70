/*
 * Holds an expiry time, a loader and an initially empty concurrent entry map; no method here reads
 * or fills them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimedCache2 {
    public final long expiresAt;
    public final ValueLoader loader;
    public final Map entries;

    public TimedCache2(long expiresAt, ValueLoader loader) {
        Map emptyMap = new ConcurrentHashMap();
        this.expiresAt = expiresAt;
        this.loader = loader;
        this.entries = emptyMap;
    }
}
