package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * One home feed item as the feed list shows it (FeedMapper.toModel): type 5 is a recommendation
 * block with bannerItems, type 6 a product. equals covers every field, so the list redraws an item
 * whose content changed.
 */
public final class HomeItem {
    public final String id;
    public final String title;
    public final String price;
    public final String imageUrl;
    public final Integer coverWidth;
    public final Integer coverHeight;
    public final int type;
    public final Integer layoutType;
    public final List<RecommendItem> bannerItems;
    public final String tag;
    public final String fallbackPrice;
    public final String duration;
    public final String badge;

    public HomeItem(String id, String title, String price, String imageUrl, Integer coverWidth, Integer coverHeight,
            int type, Integer layoutType, List<RecommendItem> bannerItems, String tag, String fallbackPrice,
            String duration, String badge) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.imageUrl = imageUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.type = type;
        this.layoutType = layoutType;
        this.bannerItems = bannerItems;
        this.tag = tag;
        this.fallbackPrice = fallbackPrice;
        this.duration = duration;
        this.badge = badge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeItem)) {
            return false;
        }
        HomeItem item = (HomeItem) other;
        return type == item.type && Objects.equals(id, item.id) && Objects.equals(title, item.title)
                && Objects.equals(price, item.price) && Objects.equals(imageUrl, item.imageUrl)
                && Objects.equals(coverWidth, item.coverWidth) && Objects.equals(coverHeight, item.coverHeight)
                && Objects.equals(layoutType, item.layoutType) && Objects.equals(bannerItems, item.bannerItems)
                && Objects.equals(tag, item.tag) && Objects.equals(fallbackPrice, item.fallbackPrice)
                && Objects.equals(duration, item.duration) && Objects.equals(badge, item.badge);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, price, imageUrl, coverWidth, coverHeight, type, layoutType, bannerItems, tag,
                fallbackPrice, duration, badge);
    }
}
