/*
 * Holds one sync row whose fields are final and set once in the constructor; the class is open, so
 * a subclass can expose the same row under its own field names.
 */
package unnamed;

/**
 * When a home section was last synced and the last error (table `home_sync_meta`).
 */
public class HomeSyncMetaEntity {
    public final String cacheKey;
    public final String section;
    public final String subKey;
    public final long updateTime;
    public final long lastAccessTime;
    /**
     * lastErrorSummary may be null.
     */
    public final String lastErrorSummary;

    public HomeSyncMetaEntity(String cacheKey, String section, String subKey, long updateTime, long lastAccessTime, String lastErrorSummary) {
        this.cacheKey = cacheKey;
        this.section = section;
        this.subKey = subKey;
        this.updateTime = updateTime;
        this.lastAccessTime = lastAccessTime;
        this.lastErrorSummary = lastErrorSummary;
    }
}
