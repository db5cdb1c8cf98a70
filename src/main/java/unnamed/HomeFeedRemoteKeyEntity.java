package unnamed;

/**
 * Where the next page of a home feed tab starts (table `home_feed_remote_key`).
 */
public final class HomeFeedRemoteKeyEntity {
    public final String cacheKey;
    public final String tabKey;
    public final long tabId;
    public final int nextPageNo;
    public final Integer nextFillOffset;
    public final boolean endOfPaginationReached;
    public final long updateTime;

    public HomeFeedRemoteKeyEntity(String cacheKey, String tabKey, long tabId, int nextPageNo, Integer nextFillOffset, boolean endOfPaginationReached, long updateTime) {
        this.cacheKey = cacheKey;
        this.tabKey = tabKey;
        this.tabId = tabId;
        this.nextPageNo = nextPageNo;
        this.nextFillOffset = nextFillOffset;
        this.endOfPaginationReached = endOfPaginationReached;
        this.updateTime = updateTime;
    }
}
