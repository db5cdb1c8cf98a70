package unnamed;

/** A video linked to an article, ordered by its sort key. */
public final class VideoItem {
    private final Long id;
    private final Long sortKey;

    public VideoItem(Long id, Long sortKey) {
        this.id = id;
        this.sortKey = sortKey;
    }

    public Long getId() {
        return id;
    }

    public Long getSortKey() {
        return sortKey;
    }
}
