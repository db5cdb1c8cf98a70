/*
 * Holds one banner's fields as read from the banner-list response, each under its JsonProperty
 * name and exposed read-only through a getter; nothing in the class builds or changes the values
 * itself.
 */
package unnamed;

/**
 * One banner of a position, as the backend lists it.
 */
public final class BannerItem {
    /**
     * Every field is final and starts null, with no constructor or setter to assign it, so a key
     * absent from the response leaves its getter returning null.
     */
    @JsonProperty("id")
    private final Long id = null;
    @JsonProperty("title")
    private final String title = null;
    @JsonProperty("name")
    private final String name = null;
    @JsonProperty("picUrl")
    private final String picUrl = null;
    @JsonProperty("posterUrl")
    private final String posterUrl = null;
    @JsonProperty("url")
    private final String url = null;
    @JsonProperty("jumpUrl")
    private final String jumpUrl = null;
    @JsonProperty("jumpTo")
    private final String jumpTo = null;
    @JsonProperty("jumpToUrl")
    private final String jumpToUrl = null;
    /**
     * The numeric fields are boxed, so jumpType, nativePageType and targetId can be null too and
     * need a check before unboxing.
     */
    @JsonProperty("jumpType")
    private final Integer jumpType = null;
    @JsonProperty("nativePageType")
    private final Integer nativePageType = null;
    @JsonProperty("targetId")
    private final Long targetId = null;

    public final Long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getJumpTo() {
        return this.jumpTo;
    }

    public final String getJumpToUrl() {
        return this.jumpToUrl;
    }

    public final Integer getJumpType() {
        return this.jumpType;
    }

    public final Integer getNativePageType() {
        return this.nativePageType;
    }

    public final Long getTargetId() {
        return this.targetId;
    }
}
