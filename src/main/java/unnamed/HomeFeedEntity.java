/*
 * Holds one cached home-feed item as an immutable value of fourteen fields, with equality, hashing
 * and text output that cover every field. The constructor rejects null for five required strings
 * and lets the five optional fields be null. equals and hashCode both walk the fields in
 * constructor order, so any field added to one must be added to the other to keep equal objects
 * hashing alike.
 */
package unnamed;

public final class HomeFeedEntity {
    public final String cacheKey;

    public final int contentType;

    public final Integer coverHeight;

    public final Integer coverWidth;

    public final String imageUrl;

    public final String itemId;

    public final Integer recommendDisplayType;

    public final String recommendItemsJson;

    public final int sortIndex;

    public final String subtitle;

    public final String tabKey;

    public final long tabId;

    public final String title;

    public final long updateTime;

    public HomeFeedEntity(String cacheKey, String tabKey, long tabId, String itemId, String title, String subtitle, String imageUrl, Integer coverWidth, Integer coverHeight, int contentType, Integer recommendDisplayType, String recommendItemsJson, int sortIndex, long updateTime) {
        // Calling getClass on a null value throws NullPointerException. imageUrl, coverWidth,
        // coverHeight, recommendDisplayType and recommendItemsJson are not checked and may be
        // null.
        cacheKey.getClass();
        tabKey.getClass();
        itemId.getClass();
        title.getClass();
        subtitle.getClass();
        this.cacheKey = cacheKey;
        this.tabKey = tabKey;
        this.tabId = tabId;
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.contentType = contentType;
        this.recommendDisplayType = recommendDisplayType;
        this.recommendItemsJson = recommendItemsJson;
        this.sortIndex = sortIndex;
        this.updateTime = updateTime;
    }

    @Override
    public final boolean equals(Object other) {
        // The fields are compared in constructor order and the method returns at the first
        // difference. The four primitive fields use direct comparison and the rest go through
        // ObjectUtils.areEqual.
        if (this == other) return true;
        if (!(other instanceof HomeFeedEntity)) return false;
        HomeFeedEntity that = (HomeFeedEntity) other;
        if (!ObjectUtils.areEqual(this.cacheKey, that.cacheKey)) return false;
        if (!ObjectUtils.areEqual(this.tabKey, that.tabKey)) return false;
        if (this.tabId != that.tabId) return false;
        if (!ObjectUtils.areEqual(this.itemId, that.itemId)) return false;
        if (!ObjectUtils.areEqual(this.title, that.title)) return false;
        if (!ObjectUtils.areEqual(this.subtitle, that.subtitle)) return false;
        if (!ObjectUtils.areEqual(this.imageUrl, that.imageUrl)) return false;
        if (!ObjectUtils.areEqual(this.coverWidth, that.coverWidth)) return false;
        if (!ObjectUtils.areEqual(this.coverHeight, that.coverHeight)) return false;
        if (this.contentType != that.contentType) return false;
        if (!ObjectUtils.areEqual(this.recommendDisplayType, that.recommendDisplayType)) return false;
        if (!ObjectUtils.areEqual(this.recommendItemsJson, that.recommendItemsJson)) return false;
        if (this.sortIndex != that.sortIndex) return false;
        return this.updateTime == that.updateTime;
    }

    @Override
    public final int hashCode() {
        // cacheKey is hashed directly because the constructor rejects null for it. Each inline
        // step adds a field's hash and then multiplies by 31, and int overflow wraps silently.
        int result = cacheKey.hashCode() * 31;
        result = TextUtils2.hashMix(result, 31, this.tabKey);
        result = CommonUtils4.hashCombine(result, 31, this.tabId);
        result = TextUtils2.hashMix(result, 31, this.itemId);
        result = TextUtils2.hashMix(result, 31, this.title);
        result = TextUtils2.hashMix(result, 31, this.subtitle);
        // A null optional field adds 0. For example, with imageUrl null the running value here is
        // only multiplied by 31 on the next line.
        result = result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result *= 31;
        result += this.coverWidth == null ? 0 : this.coverWidth.hashCode();
        result *= 31;
        result += this.coverHeight == null ? 0 : this.coverHeight.hashCode();
        result *= 31;
        result = BitUtils.hashCombineInts(this.contentType, result, 31);
        result += this.recommendDisplayType == null ? 0 : this.recommendDisplayType.hashCode();
        result *= 31;
        result += this.recommendItemsJson == null ? 0 : this.recommendItemsJson.hashCode();
        result *= 31;
        result = BitUtils.hashCombineInts(this.sortIndex, result, 31);
        // Long.hashCode XORs the high and low 32 bits, so an updateTime of 5 adds 5, and a value
        // of 2^32 adds 1.
        return result + Long.hashCode(this.updateTime);
    }

    @Override
    public final String toString() {
        // Produces HomeFeedEntity(cacheKey=..., ..., updateTime=...) with the fields in
        // constructor order. A null optional field is appended as the text null.
        StringBuilder sb = StringHelper.newBuilderFour("HomeFeedEntity(cacheKey=", this.cacheKey, ", tabKey=", this.tabKey, ", tabId=");
        sb.append(this.tabId);
        sb.append(", itemId=");
        sb.append(this.itemId);
        TextUtils2.appendFourStrings(sb, ", title=", this.title, ", subtitle=", this.subtitle);
        sb.append(", imageUrl=").append(this.imageUrl).append(", coverWidth=").append(this.coverWidth).append(", coverHeight=").append(this.coverHeight).append(", contentType=").append(this.contentType).append(", recommendDisplayType=").append(this.recommendDisplayType).append(", recommendItemsJson=").append(this.recommendItemsJson).append(", sortIndex=").append(this.sortIndex).append(", updateTime=");
        return StringHelper.appendLongThenString(this.updateTime, ")", sb);
    }
}
