package unnamed

/**
 * Where the next page of a home feed tab starts (table `home_feed_remote_key`): the owner's cache
 * key, the feed (tab) key and the page and fill offset the next append asks for.
 */
class HomeFeedRemoteKey(
    @JvmField val ownerId: String,
    @JvmField val feedKey: String,
    @JvmField val tabId: Long,
    @JvmField val nextPageNo: Int,
    @JvmField val fillOffset: Int?,
    @JvmField val endOfPaginationReached: Boolean,
    @JvmField val updatedAt: Long
)
