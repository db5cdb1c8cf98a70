/*
 * UI event carrying one LifeFeedItem. Equality and hash depend only on that item, so two events
 * for equal items compare equal, and toString prints OpenFeed(item=...).
 */
package unnamed;

public final class OpenFeedAction implements UiEvent {

    public final LifeFeedItem item;

    public OpenFeedAction(LifeFeedItem item) {
        this.item = item;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenFeedAction)) return false;
        OpenFeedAction that = (OpenFeedAction) other;
        if (!ObjectUtils.areEqual(item, that.item)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // item must not be null here, because its hashCode is called directly.
        return item.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OpenFeed");
        sb.append("(item=");
        sb.append(item);
        sb.append(")");
        return sb.toString();
    }
    
}
