package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The live entrance cache of EarnEntranceRepository (kind 18): the last loaded summary per
 * user/tenant key. The session's end clears store.
 */
public final class EntranceCache {
    public final int kind;
    public final ConcurrentHashMap<String, LiveEntranceCacheEntry> store = new ConcurrentHashMap<>();

    public EntranceCache(int kind) {
        this.kind = kind;
    }

    public final void putEntrance(String key, LivePopupSummary summary, long now) {
        store.put(key, new LiveEntranceCacheEntry(key, summary, now));
    }

    /** A HitResult for a stored key, else CacheMiss. */
    public final Object getCachedEntrance(long now, String key) {
        LiveEntranceCacheEntry entry = store.get(key);
        return entry == null ? CacheMiss.INSTANCE : new HitResult(entry);
    }
}
