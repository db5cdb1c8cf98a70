/*
 * Holds one shop product as read from JSON, exposed through read-only getters; every field is a
 * nullable boxed type.
 */
package unnamed;

/**
 * One product of the shop's product page (price in fen).
 */
public final class ProductSpu {
    @JsonProperty("id")
    private final Long id = null;
    @JsonProperty("title")
    private final String title = null;
    /**
     * Price is a whole number of fen, so 1999 means 19.99 yuan.
     */
    @JsonProperty("price")
    private final Integer price = null;
    @JsonProperty("coverUrl")
    private final String coverUrl = null;
    @JsonProperty("label")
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
