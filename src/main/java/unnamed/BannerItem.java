package unnamed;

/**
 * One banner of a position, as the backend lists it.
 */
public final class BannerItem {
    @wn2("id")
    private final Long id = null;
    @wn2("title")
    private final String title = null;
    @wn2("name")
    private final String name = null;
    @wn2("picUrl")
    private final String picUrl = null;
    @wn2("posterUrl")
    private final String posterUrl = null;
    @wn2("url")
    private final String url = null;
    @wn2("jumpUrl")
    private final String jumpUrl = null;
    @wn2("jumpTo")
    private final String jumpTo = null;
    @wn2("jumpToUrl")
    private final String jumpToUrl = null;
    @wn2("jumpType")
    private final Integer jumpType = null;
    @wn2("nativePageType")
    private final Integer nativePageType = null;
    @wn2("targetId")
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
