/*
 * Read event that pairs one source article id with a list of target article ids, with value
 * equality and hashing over both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackRecommendExpose implements ReadEvent {
    public final long sourceArticleId;
    public final ArrayList targetArticleIds;

    /**
     * The given list is stored as is, not copied, so later changes to it also change this event.
     */
    public TrackRecommendExpose(long l, ArrayList arrayList) {
        this.sourceArticleId = l;
        this.targetArticleIds = arrayList;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TrackRecommendExpose) {
                TrackRecommendExpose that = (TrackRecommendExpose) object;
                // ArrayList equality compares elements in order, so [1, 2] and [2, 1] are not
                // equal.
                return this.sourceArticleId == that.sourceArticleId && this.targetArticleIds.equals(that.targetArticleIds);
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        long j = this.sourceArticleId;
        // Source 1 with an empty list gives 1 + 1 * 31 = 32, since an empty ArrayList hashes to 1.
        return this.targetArticleIds.hashCode() + (Long.hashCode(j) * 31);
    }

    public final String toString() {
        return "TrackRecommendExpose(sourceArticleId=" + this.sourceArticleId + ", targetArticleIds=" + this.targetArticleIds + ")";
    }
}
