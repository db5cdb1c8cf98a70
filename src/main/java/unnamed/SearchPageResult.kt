package unnamed

/** One page of life search results and where the next one starts. */
data class SearchPageResult(val items: List<LifeFeedItem>, val nextPage: Int, val hasMore: Boolean)
