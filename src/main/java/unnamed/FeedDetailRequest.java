package unnamed;

/**
 * Event for a tapped recommendation inside a feed item: the item and the recommendation's detail
 * that HomeViewModel routes to.
 */
public final class FeedDetailRequest implements LiveEvent {

    public final HomeItem item;

    public final RecommendItem detail;

    public FeedDetailRequest(HomeItem item, RecommendItem detail) {
        item.getClass();
        detail.getClass();
        this.item = item;
        this.detail = detail;
    }
}
