/*
 * Immutable value holder for one feed item's display fields, with value-based equals, hashCode and
 * toString over all thirteen fields. itemId, title, subtitle and statsText are compared with
 * equals directly, so they must be non-null. The other object fields may be null and are compared
 * with ObjectUtils.areEqual.
 */
package unnamed;

public final class FeedDisplayFields {
    public final String itemId;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    /**
     * Boxed so that a missing cover size can be null; equals and hashCode treat null as a value,
     * and it hashes as 0.
     */
    public final Integer coverWidth;
    public final Integer coverHeight;
    /**
     * Primitive, so it is never null and is compared with ==.
     */
    public final int contentType;
    public final Integer recommendDisplayType;
    public final String recommendItemsJson;
    public final String tagText;
    public final String statsText;
    public final String durationText;
    public final String coverBadgeText;

    public FeedDisplayFields(String itemId, String title, String subtitle, String imageUrl, Integer coverWidth,
            Integer coverHeight, int contentType, Integer recommendDisplayType, String recommendItemsJson,
            String tagText, String statsText, String durationText, String coverBadgeText) {
        this.itemId = itemId;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.contentType = contentType;
        this.recommendDisplayType = recommendDisplayType;
        this.recommendItemsJson = recommendItemsJson;
        this.tagText = tagText;
        this.statsText = statsText;
        this.durationText = durationText;
        this.coverBadgeText = coverBadgeText;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; instanceof also rejects null and other classes.
        if (this != obj) {
            if (!(obj instanceof FeedDisplayFields)) {
                return false;
            }
            FeedDisplayFields other = (FeedDisplayFields) obj;
            // Any field difference returns false. For example, two items that differ only in
            // coverBadgeText, one null and one not, are unequal.
            return this.itemId.equals(other.itemId) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && ObjectUtils.areEqual(this.imageUrl, other.imageUrl) && ObjectUtils.areEqual(this.coverWidth, other.coverWidth) && ObjectUtils.areEqual(this.coverHeight, other.coverHeight) && this.contentType == other.contentType && ObjectUtils.areEqual(this.recommendDisplayType, other.recommendDisplayType) && ObjectUtils.areEqual(this.recommendItemsJson, other.recommendItemsJson) && ObjectUtils.areEqual(this.tagText, other.tagText) && this.statsText.equals(other.statsText) && ObjectUtils.areEqual(this.durationText, other.durationText) && ObjectUtils.areEqual(this.coverBadgeText, other.coverBadgeText);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is folded field by field in declaration order. Each step adds the field's hash,
        // or 0 for null, then multiplies by 31 before the next field; the helpers handle title,
        // subtitle, contentType and statsText.
        int j = HashHelper.hashMix(HashHelper.hashMix(this.itemId.hashCode() * 31, 31, this.title), 31, this.subtitle);
        int i = 0;
        String str = this.imageUrl;
        int hashCode = (j + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.coverWidth;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.coverHeight;
        int b = HashOutlines.hashInt(this.contentType, (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31, 31);
        Integer num3 = this.recommendDisplayType;
        int hashCode3 = (b + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str2 = this.recommendItemsJson;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.tagText;
        int j2 = HashHelper.hashMix((hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.statsText);
        String str4 = this.durationText;
        int hashCode5 = (j2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.coverBadgeText;
        // The last field is added without a further multiply, so a null coverBadgeText adds 0.
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        // Labels are passed in field declaration order, so the text reads
        // FeedDisplayFields(itemId=..., title=..., ...) and ends with a closing parenthesis.
        StringBuilder sb = StringHelper.builderOf("FeedDisplayFields(itemId=", this.itemId, ", title=", this.title, ", subtitle=");
        TextUtils2.appendFourStrings(sb, this.subtitle, ", imageUrl=", this.imageUrl, ", coverWidth=");
        StringHelper.appendIntegers(sb, this.coverWidth, ", coverHeight=", this.coverHeight, ", contentType=");
        sb.append(this.contentType);
        sb.append(", recommendDisplayType=");
        sb.append(this.recommendDisplayType);
        sb.append(", recommendItemsJson=");
        TextUtils2.appendFourStrings(sb, this.recommendItemsJson, ", tagText=", this.tagText, ", statsText=");
        TextUtils2.appendFourStrings(sb, this.statsText, ", durationText=", this.durationText, ", coverBadgeText=");
        return StringHelper.appendAndBuild(sb, this.coverBadgeText, ")");
    }
}
