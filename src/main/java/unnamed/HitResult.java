/*
 * Wraps a LiveEntranceCacheEntry as a hit result and delegates equality, hashing and text to that
 * entry.
 */
package unnamed;

public final class HitResult extends MediaUtils {
    public final LiveEntranceCacheEntry entry;

    public HitResult(LiveEntranceCacheEntry liveEntranceCacheEntry) {
        this.entry = liveEntranceCacheEntry;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Equal only to another HitResult whose entry is equal. Both equals and hashCode
        // dereference entry, so it must not be null.
        return this == other || ((other instanceof HitResult) && this.entry.equals(((HitResult) other).entry));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Hit(entry=" + this.entry + ")";
    }
}
