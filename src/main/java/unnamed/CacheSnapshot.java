package unnamed;

import java.util.List;

/**
 * A read view of one cache entry at the time CacheEntry.snapshot() took it: its key, sequence
 * number, the open sources of its files and their lengths.
 */
public final class CacheSnapshot {
    public final Object cache;
    public final String key;
    public final long sequenceNumber;
    public final List sources;
    public final long[] lengths;

    public CacheSnapshot(Object cache, String key, long sequenceNumber, List sources, long[] lengths) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
        this.lengths = lengths;
    }
}
