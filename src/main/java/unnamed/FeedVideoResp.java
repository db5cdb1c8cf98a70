/*
 * Data model for a feed video, with fifteen fields filled from JSON keys of the same names.
 * equals, hashCode and toString each go through all fifteen fields in one fixed order: id, title,
 * coverPic, coverHeight, coverWidth, author, browseCount, likeCount, tenantVisibleType,
 * tenantVisible, categoryName, collectionId, collectionTitle, createTime, duration. Every field is
 * a nullable wrapper or reference type, so an absent key leaves null rather than zero. Getters
 * exist for only some fields.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class FeedVideoResp {
    /**
     * Each field's JsonProperty key equals the field name, so renaming a field does not change the
     * key it maps to.
     */
    @JsonProperty("author")
    private String author;

    @JsonProperty("browseCount")
    private Integer browseCount;

    @JsonProperty("categoryName")
    private String categoryName;

    @JsonProperty("collectionId")
    private Long collectionId;

    @JsonProperty("collectionTitle")
    private String collectionTitle;

    @JsonProperty("coverHeight")
    private Integer coverHeight;

    @JsonProperty("coverPic")
    private String coverPic;

    @JsonProperty("coverWidth")
    private Integer coverWidth;

    @JsonProperty("createTime")
    private Long createTime;

    @JsonProperty("duration")
    private Long duration;

    @JsonProperty("id")
    private Long id;

    @JsonProperty("likeCount")
    private Integer likeCount;

    /**
     * Held as a raw Gson JsonElement, so any JSON shape under this key is kept without conversion.
     */
    @JsonProperty("tenantVisible")
    private JsonElement tenantVisible;

    @JsonProperty("tenantVisibleType")
    private Integer tenantVisibleType;

    @JsonProperty("title")
    private String title;

    public final String getAuthor() {
        return this.author;
    }

    public final Integer getBrowseCount() {
        return this.browseCount;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Integer getCoverHeight() {
        return this.coverHeight;
    }

    public final String getCoverPic() {
        return this.coverPic;
    }

    /**
     * Two instances are equal only when all fifteen fields compare equal under
     * ObjectUtils.areEqual.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedVideoResp)) {
            return false;
        }
        FeedVideoResp feedVideoResp = (FeedVideoResp) obj;
        // Stops at the first field that differs; the ternary then turns "some field differs" into
        // false.
        return (!ObjectUtils.areEqual(this.id, feedVideoResp.id) ||
                !ObjectUtils.areEqual(this.title, feedVideoResp.title) ||
                !ObjectUtils.areEqual(this.coverPic, feedVideoResp.coverPic) ||
                !ObjectUtils.areEqual(this.coverHeight, feedVideoResp.coverHeight) ||
                !ObjectUtils.areEqual(this.coverWidth, feedVideoResp.coverWidth) ||
                !ObjectUtils.areEqual(this.author, feedVideoResp.author) ||
                !ObjectUtils.areEqual(this.browseCount, feedVideoResp.browseCount) ||
                !ObjectUtils.areEqual(this.likeCount, feedVideoResp.likeCount) ||
                !ObjectUtils.areEqual(this.tenantVisibleType, feedVideoResp.tenantVisibleType) ||
                !ObjectUtils.areEqual(this.tenantVisible, feedVideoResp.tenantVisible) ||
                !ObjectUtils.areEqual(this.categoryName, feedVideoResp.categoryName) ||
                !ObjectUtils.areEqual(this.collectionId, feedVideoResp.collectionId) ||
                !ObjectUtils.areEqual(this.collectionTitle, feedVideoResp.collectionTitle) ||
                !ObjectUtils.areEqual(this.createTime, feedVideoResp.createTime) ||
                !ObjectUtils.areEqual(this.duration, feedVideoResp.duration)) ? false : true;
    }

    public final Integer getCoverWidth() {
        return this.coverWidth;
    }

    public final Long getDuration() {
        return this.duration;
    }

    public final Long getId() {
        return this.id;
    }

    /**
     * Folds each field's hash into a running total in the equals order, multiplying by 31 after
     * each step; a null field adds 0 and int overflow wraps silently. For example, id hash 1 and
     * title hash 2 give (1*31 + 2)*31 = 1023 before coverPic is added.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String coverPic = this.coverPic;
        result = (result + (coverPic == null ? 0 : coverPic.hashCode())) * 31;
        Integer coverHeight = this.coverHeight;
        result = (result + (coverHeight == null ? 0 : coverHeight.hashCode())) * 31;
        Integer coverWidth = this.coverWidth;
        result = (result + (coverWidth == null ? 0 : coverWidth.hashCode())) * 31;
        String author = this.author;
        result = (result + (author == null ? 0 : author.hashCode())) * 31;
        Integer browseCount = this.browseCount;
        result = (result + (browseCount == null ? 0 : browseCount.hashCode())) * 31;
        Integer likeCount = this.likeCount;
        result = (result + (likeCount == null ? 0 : likeCount.hashCode())) * 31;
        Integer tenantVisibleType = this.tenantVisibleType;
        result = (result + (tenantVisibleType == null ? 0 : tenantVisibleType.hashCode())) * 31;
        JsonElement tenantVisible = this.tenantVisible;
        result = (result + (tenantVisible == null ? 0 : tenantVisible.hashCode())) * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        Long collectionId = this.collectionId;
        result = (result + (collectionId == null ? 0 : collectionId.hashCode())) * 31;
        String collectionTitle = this.collectionTitle;
        result = (result + (collectionTitle == null ? 0 : collectionTitle.hashCode())) * 31;
        Long createTime = this.createTime;
        result = (result + (createTime == null ? 0 : createTime.hashCode())) * 31;
        Long duration = this.duration;
        // The last field is added without a further multiply by 31.
        return result + (duration != null ? duration.hashCode() : 0);
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Lists every field in the equals order, under the label FeedTabVideoResp.
     */
    @Override // java.lang.Object
    public final String toString() {
        Long id = this.id;
        String title = this.title;
        String coverPic = this.coverPic;
        Integer coverHeight = this.coverHeight;
        Integer coverWidth = this.coverWidth;
        String author = this.author;
        Integer browseCount = this.browseCount;
        Integer likeCount = this.likeCount;
        Integer tenantVisibleType = this.tenantVisibleType;
        JsonElement tenantVisible = this.tenantVisible;
        String categoryName = this.categoryName;
        Long collectionId = this.collectionId;
        String collectionTitle = this.collectionTitle;
        Long createTime = this.createTime;
        Long duration = this.duration;
        // The first few labelled values are assembled by helper calls; the remaining fields are
        // appended one at a time.
        StringBuilder sb = LogStringHelper.builderWithBoxedLong(
                "FeedTabVideoResp(id=", id, ", title=", title, ", coverPic=");
        LogStringHelper.appendWithInteger(sb, coverPic, ", coverHeight=", coverHeight, ", coverWidth=");
        sb.append(coverWidth);
        sb.append(", author=");
        sb.append(author);
        sb.append(", browseCount=");
        StringHelper.appendIntegerPair(sb, browseCount, ", likeCount=", likeCount, ", tenantVisibleType=");
        sb.append(tenantVisibleType);
        sb.append(", tenantVisible=");
        sb.append(tenantVisible);
        sb.append(", categoryName=");
        sb.append(categoryName);
        sb.append(", collectionId=");
        sb.append(collectionId);
        sb.append(", collectionTitle=");
        sb.append(collectionTitle);
        sb.append(", createTime=");
        sb.append(createTime);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(")");
        return sb.toString();
    }
}
