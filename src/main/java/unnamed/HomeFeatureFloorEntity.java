/*
 * Stores one floor entry as a flat row, so the floor's own title and background are repeated on
 * each of its entries. floorNo and entryNo together place the entry within its floor. Every field
 * is final and set only by the constructor, whose arguments follow the field order.
 */
package unnamed;

/**
 * One entry of a feature floor of the home page (table `home_feature_floor`).
 */
public final class HomeFeatureFloorEntity {
    public final String cacheKey;
    public final int floorNo;
    public final int entryNo;
    public final long entryId;
    public final String floorTitle;
    /**
     * floorBackgroundUrl belongs to the floor and entryBackgroundUrl to this entry; both are
     * strings, so the constructor cannot tell them apart if they are swapped.
     */
    public final String floorBackgroundUrl;
    public final String title;
    public final String subtitle;
    public final String iconUrl;
    public final String entryBackgroundUrl;
    public final String targetUrl;
    /**
     * jumpType is a boxed Integer and may be null, unlike the primitive numbers around it.
     */
    public final Integer jumpType;
    public final String jumpTarget;
    public final String tokenSource;
    public final int sortIndex;
    public final long updateTime;
    public final long lastAccessTime;

    public HomeFeatureFloorEntity(String cacheKey, int floorNo, int entryNo, long entryId, String floorTitle, String floorBackgroundUrl, String title, String subtitle, String iconUrl, String entryBackgroundUrl, String targetUrl, Integer jumpType, String jumpTarget, String tokenSource, int sortIndex, long updateTime, long lastAccessTime) {
        this.cacheKey = cacheKey;
        this.floorNo = floorNo;
        this.entryNo = entryNo;
        this.entryId = entryId;
        this.floorTitle = floorTitle;
        this.floorBackgroundUrl = floorBackgroundUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.entryBackgroundUrl = entryBackgroundUrl;
        this.targetUrl = targetUrl;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.tokenSource = tokenSource;
        this.sortIndex = sortIndex;
        this.updateTime = updateTime;
        this.lastAccessTime = lastAccessTime;
    }
}
