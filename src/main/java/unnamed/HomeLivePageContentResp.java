/*
 * Value object for one content item on the home live page, with fields bound to JSON keys through
 * @JsonKey. equals, hashCode and toString all cover the same eight fields in declaration order, so
 * two items are equal only when every field matches. Getters are provided for the content fields.
 */
package unnamed;

public final class HomeLivePageContentResp {

    @JsonKey("id")
    private Long id;

    @JsonKey("displayType")
    private Integer displayType;

    @JsonKey("contentType")
    private Integer contentType;

    @JsonKey("contentId")
    private String contentId;

    @JsonKey("contentName")
    private String contentName;

    @JsonKey("contentPicUrl")
    private String contentPicUrl;

    /**
     * 直播状态
     */
    @JsonKey("contentLiveStatus")
    private Integer contentLiveStatus;

    /**
     * 直播租户id
     */
    @JsonKey("contentLiveTenantId")
    private Long contentLiveTenantId;

    public final String getContentId() {
        return this.contentId;
    }

    public final Integer getContentLiveStatus() {
        return this.contentLiveStatus;
    }

    public final Long getContentLiveTenantId() {
        return this.contentLiveTenantId;
    }

    public final String getContentName() {
        return this.contentName;
    }

    public final String getContentPicUrl() {
        return this.contentPicUrl;
    }

    /**
     * Fields are compared pairwise with ObjectUtils.areEqual in declaration order, and the first
     * mismatch returns false. A field added to the class must also be added here and in hashCode,
     * or equal objects could hash differently.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeLivePageContentResp)) {
            return false;
        }
        HomeLivePageContentResp other = (HomeLivePageContentResp) o;
        if (!ObjectUtils.areEqual(this.id, other.id)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.displayType, other.displayType)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentType, other.contentType)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentId, other.contentId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentName, other.contentName)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentPicUrl, other.contentPicUrl)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentLiveStatus, other.contentLiveStatus)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.contentLiveTenantId, other.contentLiveTenantId)) {
            return false;
        }
        return true;
    }

    public final Integer getContentType() {
        return this.contentType;
    }

    /**
     * Uses the usual 31-multiplier polynomial, in which a null field contributes 0. When every
     * field is null the result is 0. When only contentLiveTenantId is set, the result is just that
     * Long's hash, because the last term is added without a final multiply.
     */
    @Override
    public final int hashCode() {
        Long l = this.id;
        int hashCode = 0;
        int hashCode2 = (l == null ? 0 : l.hashCode()) * 31;
        Integer num = this.displayType;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.contentType;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.contentId;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.contentName;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.contentPicUrl;
        int hashCode7 = (hashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num3 = this.contentLiveStatus;
        int hashCode8 = (hashCode7 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Long l2 = this.contentLiveTenantId;
        // hashCode was initialised to 0, so a null tenant id adds nothing.
        if (l2 != null) {
            hashCode = l2.hashCode();
        }
        return hashCode8 + hashCode;
    }

    /**
     * Prints all eight fields by name, and null fields appear as "null".
     */
    @Override
    public final String toString() {
        Long l = this.id;
        Integer num = this.displayType;
        Integer num2 = this.contentType;
        String str = this.contentId;
        String str2 = this.contentName;
        String str3 = this.contentPicUrl;
        Integer num3 = this.contentLiveStatus;
        Long l2 = this.contentLiveTenantId;
        return "HomeLivePageContentResp(id=" + l + ", displayType=" + num + ", contentType=" + num2 + ", contentId=" + str + ", contentName=" + str2 + ", contentPicUrl=" + str3 + ", contentLiveStatus=" + num3 + ", contentLiveTenantId=" + l2 + ")";
    }
}
