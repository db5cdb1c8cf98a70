/*
 * Immutable value for one feed entry with nine fields, including ids, title, cover image with
 * optional size, content type, tag and view count text. Equality, hashing and the text form all
 * follow the nine fields. The image URL and cover sizes may be null and are handled null-safely.
 * The other object fields are dereferenced directly.
 */
package unnamed;

public final class LifeFeedItem {
    public final String id;
    public final long targetId;
    public final String title;
    public final String imageUrl;
    public final Integer coverWidth;
    public final Integer coverHeight;
    public final int contentType;
    public final String tag;
    public final String viewCountText;

    public LifeFeedItem(String id, long targetId, String title, String imageUrl, Integer coverWidth, Integer coverHeight, int contentType, String tag, String viewCountText) {
        this.id = id;
        this.targetId = targetId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.contentType = contentType;
        this.tag = tag;
        this.viewCountText = viewCountText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LifeFeedItem) {
            LifeFeedItem that = (LifeFeedItem) obj;
            // id, title, tag and viewCountText are compared with equals on this object. A null in
            // any of them on this side throws NullPointerException instead of returning false.
            if (this.id.equals(that.id) && this.targetId == that.targetId && this.title.equals(that.title) && ObjectUtils.areEqual(this.imageUrl, that.imageUrl) && ObjectUtils.areEqual(this.coverWidth, that.coverWidth) && ObjectUtils.areEqual(this.coverHeight, that.coverHeight) && this.contentType == that.contentType && this.tag.equals(that.tag) && this.viewCountText.equals(that.viewCountText)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Builds the hash field by field in declared order, multiplying the running value by 31 at
        // each step. The null-safe fields add 0 when null.
        int hashWithTitle = TextUtils2.hashMix(CommonUtils4.hashCombine(this.id.hashCode() * 31, 31, this.targetId), 31, this.title);
        String imageUrl = this.imageUrl;
        int hashWithImage = (hashWithTitle + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        Integer coverWidth = this.coverWidth;
        int hashWithWidth = (hashWithImage + (coverWidth == null ? 0 : coverWidth.hashCode())) * 31;
        Integer coverHeight = this.coverHeight;
        int hashWithHeight = (hashWithWidth + (coverHeight != null ? coverHeight.hashCode() : 0)) * 31;
        // contentType, then tag and viewCountText, are folded in last through the same 31-based
        // helpers.
        return TextUtils2.hashMix(TextUtils2.hashMix(BitUtils.hashCombineInts(this.contentType, hashWithHeight, 31), 31, this.tag), 31, this.viewCountText);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LifeFeedItem(id=");
        sb.append(this.id);
        sb.append(", targetId=");
        sb.append(this.targetId);
        TextUtils2.appendFourStrings(sb, ", title=", this.title, ", imageUrl=", this.imageUrl);
        // After the real fields, the text always ends with the literal ", durationText=null)",
        // which has no matching field in this class.
        return TextUtils2.appendThreeStrings(sb.append(", coverWidth=").append(this.coverWidth).append(", coverHeight=").append(this.coverHeight).append(", contentType=").append(this.contentType).append(", tag=").append(this.tag), ", viewCountText=", this.viewCountText, ", durationText=null)");
    }
}
