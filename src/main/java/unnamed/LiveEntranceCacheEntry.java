/*
 * Immutable cache entry pairing a required key with an optional LivePopupSummary and the time it
 * was cached in milliseconds, with value equality, hashing and toString over all three.
 */
package unnamed;

public final class LiveEntranceCacheEntry {
    public final String cacheKey;
    public final LivePopupSummary summary;
    public final long cachedAtMs;

    public LiveEntranceCacheEntry(String cacheKey, LivePopupSummary summary, long cachedAtMs) {
        // A null key throws NullPointerException here, while summary may be null.
        cacheKey.getClass();
        this.cacheKey = cacheKey;
        this.summary = summary;
        this.cachedAtMs = cachedAtMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveEntranceCacheEntry)) {
            return false;
        }
        LiveEntranceCacheEntry other = (LiveEntranceCacheEntry) o;
        if (!ObjectUtils.equal(cacheKey, other.cacheKey)) {
            return false;
        }
        if (!ObjectUtils.equal(summary, other.summary)) {
            return false;
        }
        return cachedAtMs == other.cachedAtMs;
    }

    @Override
    public final int hashCode() {
        int result = cacheKey.hashCode() * 31;
        LivePopupSummary summary = this.summary;
        // A null summary contributes 0, so hashing works without one.
        int resultWithSummary = (result + (summary == null ? 0 : summary.hashCode())) * 31;
        // cachedAtMs takes part in equality, so the same key and summary cached at different times
        // give unequal entries.
        return Long.hashCode(cachedAtMs) + resultWithSummary;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LiveEntranceCacheEntry(cacheKey=").append(cacheKey).append(", summary=")
                .append(summary).append(", cachedAtMs=");
        return StringHelper.appendLongThenString(cachedAtMs, ")", builder);
    }
}
