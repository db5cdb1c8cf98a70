/*
 * Holds one cached shortcut icon row; all fields are final and set only in the constructor. Its
 * arguments run sortIndex, entryId, updateTime, lastAccessTime, jumpType, then the strings
 * cacheKey, title, iconUrl, targetUrl, jumpTarget, tokenSource, so two swapped strings compile
 * without complaint.
 */
package unnamed;

/**
 * One shortcut icon of the home page, cached per cache key (table `home_king_kong`).
 */
public final class HomeKingKongEntity {
    public final String cacheKey;
    public final long entryId;
    public final String title;
    public final String iconUrl;
    public final String targetUrl;
    /**
     * jumpType is boxed and may be null; the other numbers are primitives and cannot be.
     */
    public final Integer jumpType;
    public final String jumpTarget;
    public final String tokenSource;
    public final int sortIndex;
    public final long updateTime;
    public final long lastAccessTime;

    public HomeKingKongEntity(int sortIndex, long entryId, long updateTime, long lastAccessTime, Integer jumpType, String cacheKey, String title, String iconUrl, String targetUrl, String jumpTarget, String tokenSource) {
        this.sortIndex = sortIndex;
        this.entryId = entryId;
        this.updateTime = updateTime;
        this.lastAccessTime = lastAccessTime;
        this.jumpType = jumpType;
        this.cacheKey = cacheKey;
        this.title = title;
        this.iconUrl = iconUrl;
        this.targetUrl = targetUrl;
        this.jumpTarget = jumpTarget;
        this.tokenSource = tokenSource;
    }
}
