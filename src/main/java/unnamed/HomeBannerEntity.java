/*
 * Holds one cached banner row; every field is final and set only in the constructor, and jumpType
 * is boxed so it may be null.
 */
package unnamed;

/**
 * One banner of the home page, cached per cache key and source (table `home_banner`).
 */
public final class HomeBannerEntity {
    public final String cacheKey;
    public final long bannerId;
    public final String source;
    public final String title;
    public final String imageUrl;
    public final String targetUrl;
    public final Integer jumpType;
    public final String jumpTarget;
    public final int sortIndex;
    public final long updateTime;
    public final long lastAccessTime;

    /**
     * Arguments run sortIndex, bannerId, updateTime, lastAccessTime, jumpType, then the strings
     * cacheKey, source, title, imageUrl, targetUrl, jumpTarget; two swapped strings compile
     * without complaint.
     */
    public HomeBannerEntity(int sortIndex, long bannerId, long updateTime, long lastAccessTime, Integer jumpType, String cacheKey, String source, String title, String imageUrl, String targetUrl, String jumpTarget) {
        this.sortIndex = sortIndex;
        this.bannerId = bannerId;
        this.updateTime = updateTime;
        this.lastAccessTime = lastAccessTime;
        this.jumpType = jumpType;
        this.cacheKey = cacheKey;
        this.source = source;
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.jumpTarget = jumpTarget;
    }
}
