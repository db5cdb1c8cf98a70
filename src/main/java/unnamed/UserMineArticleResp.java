/*
 * Carries one article entry whose fields are bound to the JSON names in their @JsonProperty
 * annotations. Every field is a nullable object type, so a missing key simply leaves null. equals
 * and hashCode take in all seven fields in declaration order, and toString prints each one by name
 * through shared builder helpers. A maintainer adding a field must extend equals, hashCode and
 * toString together, or equal objects could hash differently.
 */
package unnamed;

public final class UserMineArticleResp {
    @JsonProperty("id")
    private Long id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("introduction")
    private String introduction;
    @JsonProperty("picUrl")
    private String picUrl;
    @JsonProperty("browseCount")
    private Integer browseCount;
    @JsonProperty("typeSecondary")
    private Integer typeSecondary;
    @JsonProperty("contentTypeSecondary")
    private Integer contentTypeSecondary;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMineArticleResp)) {
            return false;
        }
        UserMineArticleResp userMineArticleResp = (UserMineArticleResp) obj;
        // Every one of the seven fields takes part, so two entries that differ only in
        // introduction are unequal.
        return ObjectUtils.equal(this.id, userMineArticleResp.id) && ObjectUtils.equal(this.title, userMineArticleResp.title) && ObjectUtils.equal(this.introduction, userMineArticleResp.introduction) && ObjectUtils.equal(this.picUrl, userMineArticleResp.picUrl) && ObjectUtils.equal(this.browseCount, userMineArticleResp.browseCount) && ObjectUtils.equal(this.typeSecondary, userMineArticleResp.typeSecondary) && ObjectUtils.equal(this.contentTypeSecondary, userMineArticleResp.contentTypeSecondary);
    }

    public final Integer getBrowseCount() {
        return this.browseCount;
    }

    public final Integer getContentTypeSecondary() {
        return this.contentTypeSecondary;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTypeSecondary() {
        return this.typeSecondary;
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        int i = 0;
        // Each step is (previous + fieldHash) * 31, with null counted as 0. With only id = 1 set,
        // the result is 31^6 = 887503681.
        int hashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.introduction;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.picUrl;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.browseCount;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.typeSecondary;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.contentTypeSecondary;
        // The last field is added without a further multiply.
        if (num3 != null) {
            i = num3.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        Long l = this.id;
        String str = this.title;
        String str2 = this.introduction;
        String str3 = this.picUrl;
        Integer num = this.browseCount;
        Integer num2 = this.typeSecondary;
        Integer num3 = this.contentTypeSecondary;
        // Each helper appends a value followed by the next label, and the chain ends with
        // contentTypeSecondary and a closing parenthesis. A null contentTypeSecondary prints as
        // null.
        StringBuilder buildLongKey = LogStringHelper.builderWithBoxedLong("UserMineArticleResp(id=", l, ", title=", str, ", introduction=");
        TextUtils2.appendFourStrings(buildLongKey, str2, ", picUrl=", str3, ", browseCount=");
        MessageFormatter.appendIntegerPair(buildLongKey, num, ", typeSecondary=", num2, ", contentTypeSecondary=");
        buildLongKey.append(num3);
        buildLongKey.append(")");
        return buildLongKey.toString();
    }
}
