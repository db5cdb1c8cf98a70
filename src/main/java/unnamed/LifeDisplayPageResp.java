/*
 * Response model for one display page item. Each of its seventeen nullable fields carries a
 * JsonField key, and twelve of them have getters. With no constructor declared, every field starts
 * null until something assigns it. equals and hashCode use all seventeen fields with null-aware
 * handling, and toString prints them all in declaration order.
 */
package unnamed;

public final class LifeDisplayPageResp {

    /**
     * The JSON key lives in the annotation, apart from the Java field name.
     */
    @JsonField("id")
    private Long id;

    @JsonField("contentType")
    private Integer contentType;

    /**
     * contentId is text, while contentIdV2 further down is a Long.
     */
    @JsonField("contentId")
    private String contentId;

    @JsonField("contentName")
    private String contentName;

    @JsonField("contentAuthor")
    private String contentAuthor;

    @JsonField("contentPicUrl")
    private String contentPicUrl;

    @JsonField("contentPicUrlHeader")
    private String contentPicUrlHeader;

    /**
     * Counts are held as Long and stay null when the key is absent.
     */
    @JsonField("contentVideoCount")
    private Long contentVideoCount;

    @JsonField("contentPlays")
    private Long contentPlays;

    @JsonField("contentTypeSecondary")
    private Integer contentTypeSecondary;

    /**
     * courseExchangeType and courseExchangeValue have no getters and are read only by equals,
     * hashCode and toString.
     */
    @JsonField("courseExchangeType")
    private Integer courseExchangeType;

    @JsonField("courseExchangeValue")
    private Integer courseExchangeValue;

    @JsonField("categoryName")
    private String categoryName;

    @JsonField("collectionId")
    private Long collectionId;

    @JsonField("contentIdV2")
    private Long contentIdV2;

    @JsonField("coverWidth")
    private Integer coverWidth;

    @JsonField("coverHeight")
    private Integer coverHeight;

    /**
     * Every getter returns the raw field, which may be null, so callers must handle a missing
     * value.
     */
    public final String getCategoryName() {
        return this.categoryName;
    }

    public final Long getCollectionId() {
        return this.collectionId;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final Long getContentIdV2() {
        return this.contentIdV2;
    }

    public final String getContentName() {
        return this.contentName;
    }

    public final String getContentPicUrl() {
        return this.contentPicUrl;
    }

    public final String getContentPicUrlHeader() {
        return this.contentPicUrlHeader;
    }

    public final Long getContentPlays() {
        return this.contentPlays;
    }

    public final Integer getContentType() {
        return this.contentType;
    }

    public final Long getContentVideoCount() {
        return this.contentVideoCount;
    }

    public final Integer getCoverHeight() {
        return this.coverHeight;
    }

    public final Integer getCoverWidth() {
        return this.coverWidth;
    }

    /**
     * Fields are copied into locals first and then appended as name=value pairs in declaration
     * order. For example, with only id 5 set, the text starts "LifeDisplayPageResp(id=5,
     * contentType=null".
     */
    public String toString() {
        Long id = this.id;
        Integer contentType = this.contentType;
        String contentId = this.contentId;
        String contentName = this.contentName;
        String contentAuthor = this.contentAuthor;
        String contentPicUrl = this.contentPicUrl;
        String contentPicUrlHeader = this.contentPicUrlHeader;
        Long contentVideoCount = this.contentVideoCount;
        Long contentPlays = this.contentPlays;
        Integer contentTypeSecondary = this.contentTypeSecondary;
        Integer courseExchangeType = this.courseExchangeType;
        Integer courseExchangeValue = this.courseExchangeValue;
        String categoryName = this.categoryName;
        Long collectionId = this.collectionId;
        Long contentIdV2 = this.contentIdV2;
        Integer coverWidth = this.coverWidth;
        Integer coverHeight = this.coverHeight;
        StringBuilder sb = new StringBuilder("LifeDisplayPageResp(id=");
        sb.append(id);
        sb.append(", contentType=");
        sb.append(contentType);
        sb.append(", contentId=");
        // The append helpers take a value together with the labels around it, so the name=value
        // order of the output is kept.
        TextUtils2.appendFourStrings(sb, contentId, ", contentName=", contentName, ", contentAuthor=");
        TextUtils2.appendFourStrings(sb, contentAuthor, ", contentPicUrl=", contentPicUrl, ", contentPicUrlHeader=");
        sb.append(contentPicUrlHeader);
        sb.append(", contentVideoCount=");
        sb.append(contentVideoCount);
        sb.append(", contentPlays=");
        sb.append(contentPlays);
        sb.append(", contentTypeSecondary=");
        sb.append(contentTypeSecondary);
        sb.append(", courseExchangeType=");
        StringHelper.appendIntegerPair(sb, courseExchangeType, ", courseExchangeValue=", courseExchangeValue, ", categoryName=");
        sb.append(categoryName);
        sb.append(", collectionId=");
        sb.append(collectionId);
        sb.append(", contentIdV2=");
        sb.append(contentIdV2);
        sb.append(", coverWidth=");
        sb.append(coverWidth);
        sb.append(", coverHeight=");
        sb.append(coverHeight);
        sb.append(")");
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifeDisplayPageResp)) {
            return false;
        }
        LifeDisplayPageResp lifeDisplayPageResp = (LifeDisplayPageResp) other;
        // areEqual treats two nulls as equal, so two responses with every field null compare
        // equal.
        return ObjectUtils.areEqual(this.id, lifeDisplayPageResp.id) && ObjectUtils.areEqual(this.contentType, lifeDisplayPageResp.contentType) && ObjectUtils.areEqual(this.contentId, lifeDisplayPageResp.contentId) && ObjectUtils.areEqual(this.contentName, lifeDisplayPageResp.contentName) && ObjectUtils.areEqual(this.contentAuthor, lifeDisplayPageResp.contentAuthor) && ObjectUtils.areEqual(this.contentPicUrl, lifeDisplayPageResp.contentPicUrl) && ObjectUtils.areEqual(this.contentPicUrlHeader, lifeDisplayPageResp.contentPicUrlHeader) && ObjectUtils.areEqual(this.contentVideoCount, lifeDisplayPageResp.contentVideoCount) && ObjectUtils.areEqual(this.contentPlays, lifeDisplayPageResp.contentPlays) && ObjectUtils.areEqual(this.contentTypeSecondary, lifeDisplayPageResp.contentTypeSecondary) && ObjectUtils.areEqual(this.courseExchangeType, lifeDisplayPageResp.courseExchangeType) && ObjectUtils.areEqual(this.courseExchangeValue, lifeDisplayPageResp.courseExchangeValue) && ObjectUtils.areEqual(this.categoryName, lifeDisplayPageResp.categoryName) && ObjectUtils.areEqual(this.collectionId, lifeDisplayPageResp.collectionId) && ObjectUtils.areEqual(this.contentIdV2, lifeDisplayPageResp.contentIdV2) && ObjectUtils.areEqual(this.coverWidth, lifeDisplayPageResp.coverWidth) && ObjectUtils.areEqual(this.coverHeight, lifeDisplayPageResp.coverHeight);
    }

    public int hashCode() {
        Long id = this.id;
        // Each field is added, then the total is multiplied by 31, with nulls adding 0, and int
        // overflow wraps without error. Example: with only coverWidth = 2 set, the result is 2 *
        // 31 = 62; with only coverHeight = 7 set, the result is 7.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        Integer contentType = this.contentType;
        int hash2 = (hash + (contentType == null ? 0 : contentType.hashCode())) * 31;
        String contentId = this.contentId;
        int hash3 = (hash2 + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String contentName = this.contentName;
        int hash4 = (hash3 + (contentName == null ? 0 : contentName.hashCode())) * 31;
        String contentAuthor = this.contentAuthor;
        int hash5 = (hash4 + (contentAuthor == null ? 0 : contentAuthor.hashCode())) * 31;
        String contentPicUrl = this.contentPicUrl;
        int hash6 = (hash5 + (contentPicUrl == null ? 0 : contentPicUrl.hashCode())) * 31;
        String contentPicUrlHeader = this.contentPicUrlHeader;
        int hash7 = (hash6 + (contentPicUrlHeader == null ? 0 : contentPicUrlHeader.hashCode())) * 31;
        Long contentVideoCount = this.contentVideoCount;
        int hash8 = (hash7 + (contentVideoCount == null ? 0 : contentVideoCount.hashCode())) * 31;
        Long contentPlays = this.contentPlays;
        int hash9 = (hash8 + (contentPlays == null ? 0 : contentPlays.hashCode())) * 31;
        Integer contentTypeSecondary = this.contentTypeSecondary;
        int hash10 = (hash9 + (contentTypeSecondary == null ? 0 : contentTypeSecondary.hashCode())) * 31;
        Integer courseExchangeType = this.courseExchangeType;
        int hash11 = (hash10 + (courseExchangeType == null ? 0 : courseExchangeType.hashCode())) * 31;
        Integer courseExchangeValue = this.courseExchangeValue;
        int hash12 = (hash11 + (courseExchangeValue == null ? 0 : courseExchangeValue.hashCode())) * 31;
        String categoryName = this.categoryName;
        int hash13 = (hash12 + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        Long collectionId = this.collectionId;
        int hash14 = (hash13 + (collectionId == null ? 0 : collectionId.hashCode())) * 31;
        Long contentIdV2 = this.contentIdV2;
        int hash15 = (hash14 + (contentIdV2 == null ? 0 : contentIdV2.hashCode())) * 31;
        Integer coverWidth = this.coverWidth;
        int hash16 = (hash15 + (coverWidth == null ? 0 : coverWidth.hashCode())) * 31;
        Integer coverHeight = this.coverHeight;
        return hash16 + (coverHeight != null ? coverHeight.hashCode() : 0);
    }
}
