/*
 * Value holding one loaded page of feed items, the offset for the next load or null, and whether
 * the end was reached; equality covers all three.
 */
package unnamed;

import java.util.ArrayList;

public final class FeedPageResult {
    public final ArrayList items;
    /**
     * Null when there is no next offset; equals and hashCode treat null as a value of its own.
     */
    public final Integer nextFillOffset;
    public final boolean endOfPaginationReached;

    public FeedPageResult(ArrayList items, Integer nextFillOffset, boolean endOfPaginationReached) {
        this.items = items;
        this.nextFillOffset = nextFillOffset;
        this.endOfPaginationReached = endOfPaginationReached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FeedPageResult)) {
                return false;
            }
            FeedPageResult feedPageResult = (FeedPageResult) obj;
            if (!this.items.equals(feedPageResult.items) || !ObjectUtils.areEqual(this.nextFillOffset, feedPageResult.nextFillOffset) || this.endOfPaginationReached != feedPageResult.endOfPaginationReached) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.items.hashCode() * 31;
        Integer offset = this.nextFillOffset;
        // The fields are folded with 31. For example, an empty list (hash 1), offset 20 and end
        // true give (1*31+20)*31+1231 = 2812, and a null offset adds 0 instead of its hash.
        return Boolean.hashCode(this.endOfPaginationReached) + ((hash + (offset == null ? 0 : offset.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedPageResult(items=");
        sb.append(this.items);
        sb.append(", nextFillOffset=");
        sb.append(this.nextFillOffset);
        sb.append(", endOfPaginationReached=");
        return StringHelper.appendBoolAndString(sb, ")", this.endOfPaginationReached);
    }
}
