package unnamed;

/**
 * One product of the shop's product page (price in fen).
 */
public final class ProductSpu {
    @wn2("id")
    private final Long id = null;
    @wn2("title")
    private final String title = null;
    @wn2("price")
    private final Integer price = null;
    @wn2("coverUrl")
    private final String coverUrl = null;
    @wn2("label")
    private final String label = null;

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getLabel() {
        return this.label;
    }
}
