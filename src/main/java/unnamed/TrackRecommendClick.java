/*
 * Immutable read event that pairs the article that was open with the recommended article tapped
 * from it, with value equality over both ids.
 */
package unnamed;

/**
 * 跟踪推荐点击事件/方法
 */
public final class TrackRecommendClick implements ReadEvent {

    /**
     * 源文章ID
     */
    public final long sourceArticleId;

    /**
     * 目标文章ID
     */
    public final long targetArticleId;

    /**
     * 返回对象的字符串表示。
     */
    public String toString() {
        return "TrackRecommendClick(sourceArticleId=" + this.sourceArticleId + ", targetArticleId=" + this.targetArticleId + ")";
    }

    /**
     * 计算对象的哈希码。
     */
    public int hashCode() {
        // Hash is 31 * hash(source) + hash(target), so swapped ids usually hash differently; e.g.
        // source 1 and target 2 give 31 + 2 = 33, while swapped they give 62 + 1 = 63.
        int result = Long.hashCode(this.sourceArticleId) * 31;
        return result + Long.hashCode(this.targetArticleId);
    }

    /**
     * 判断两个对象是否相等。
     */
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise both ids must match exactly, and null or
        // any other type is unequal.
        if (this != obj) {
            if (obj instanceof TrackRecommendClick) {
                TrackRecommendClick other = (TrackRecommendClick) obj;
                return this.sourceArticleId == other.sourceArticleId && this.targetArticleId == other.targetArticleId;
            }
            return false;
        }
        return true;
    }

    /**
     * 构造方法。
     */
    public TrackRecommendClick(long sourceArticleId, long targetArticleId) {
        this.sourceArticleId = sourceArticleId;
        this.targetArticleId = targetArticleId;
    }
}
