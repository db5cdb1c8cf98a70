/*
 * Holds four nullable fields for one recommendation entry, with value-based equals, hashCode and
 * toString. All three compare the fields in the same order: imageUrl, jumpType, jumpTarget,
 * targetUrl.
 */
package unnamed;

public final class RecommendItem {
    public final String imageUrl;
    public final Integer jumpType;
    public final String jumpTarget;
    public final String targetUrl;

    /**
     * The parameter order differs from the field order: jumpType comes last.
     */
    public RecommendItem(String imageUrl, String jumpTarget, String targetUrl, Integer jumpType) {
        this.imageUrl = imageUrl;
        this.jumpType = jumpType;
        this.jumpTarget = jumpTarget;
        this.targetUrl = targetUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendItem)) {
            return false;
        }
        RecommendItem recommendItem = (RecommendItem) obj;
        return ObjectUtils.isEqual(this.imageUrl, recommendItem.imageUrl) && ObjectUtils.isEqual(this.jumpType, recommendItem.jumpType) && ObjectUtils.isEqual(this.jumpTarget, recommendItem.jumpTarget) && ObjectUtils.isEqual(this.targetUrl, recommendItem.targetUrl);
    }

    @Override
    public final int hashCode() {
        String imageUrl = this.imageUrl;
        // This is the usual 31-multiplier fold, with a null field contributing 0. With only
        // imageUrl "a" set, 97 becomes 97·31³ = 2889727. With every field null, the hash is 0.
        int hash = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        Integer jumpType = this.jumpType;
        int hashWithType = (hash + (jumpType == null ? 0 : jumpType.hashCode())) * 31;
        String jumpTarget = this.jumpTarget;
        int hashWithTarget = (hashWithType + (jumpTarget == null ? 0 : jumpTarget.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        return hashWithTarget + (targetUrl != null ? targetUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // toString lists the fields in the same order as equals.
        return "RecommendItem(imageUrl=" + this.imageUrl + ", jumpType=" + this.jumpType + ", jumpTarget=" + this.jumpTarget + ", targetUrl=" + this.targetUrl + ")";
    }
}
