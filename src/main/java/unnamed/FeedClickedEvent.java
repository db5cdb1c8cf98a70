/*
 * Value event carrying a clicked HomeItem and a list of video feed ids, with equality defined over
 * both.
 */
package unnamed;

import java.util.List;

public final class FeedClickedEvent implements LiveEvent {
    public final HomeItem item;
    public final List<Long> videoFeedIds;

    /**
     * The item must not be null, because getClass throws on null; the list is stored as given.
     */
    public FeedClickedEvent(HomeItem item, List<Long> videoFeedIds) {
        item.getClass();
        this.item = item;
        this.videoFeedIds = videoFeedIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeedClickedEvent) {
            FeedClickedEvent that = (FeedClickedEvent) obj;
            return ObjectUtils.areEqual(this.item, that.item) && this.videoFeedIds.equals(that.videoFeedIds);
        }
        return false;
    }

    /**
     * Computed as item hash * 31 + list hash, over the same two fields that equals compares. Both
     * methods read videoFeedIds directly, so they expect a non-null list.
     */
    @Override
    public final int hashCode() {
        return this.videoFeedIds.hashCode() + (this.item.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FeedClicked(item=" + this.item + ", videoFeedIds=" + this.videoFeedIds + ")";
    }
}
