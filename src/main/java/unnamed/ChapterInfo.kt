package unnamed

/**
 * The article page's state: the loaded article (title, author, time, body, counters), the html the
 * page shows, the collection it belongs to with its articles, and the recommendations. subtitle
 * holds the error text of a failed load; isLoading is set while a load runs.
 */
data class ChapterInfo(
    @JvmField val id: Long = 0L,
    @JvmField val subtitle: String? = null,
    @JvmField val collection: CollectionInfo? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val title: String = "",
    @JvmField val html: String? = null,
    @JvmField val translator: String = "",
    @JvmField val pubTime: String = "",
    @JvmField val content: String = "",
    @JvmField val picUrl: String = "",
    @JvmField val authorHeaderImg: String = "",
    @JvmField val introduction: String = "",
    @JvmField val topics: String = "",
    @JvmField val isLiked: Boolean = false,
    @JvmField val isFavorited: Boolean = false,
    @JvmField val likeCount: Int = 0,
    @JvmField val favoriteCount: Int = 0,
    @JvmField val commentCount: Int = 0,
    @JvmField val articles: List<ArticleCollectionItemUiModel> = emptyList(),
    @JvmField val recommendations: List<ArticleCollectionItemUiModel> = emptyList(),
    @JvmField val collectedItems: List<ArticleCollectionItemUiModel> = emptyList(),
    @JvmField val pageCount: Int = 0,
    @JvmField val hasMore: Boolean = false,
)

/**
 * The collection an article belongs to: its title, how many articles it has, and where the
 * current one stands (0 in the middle, 1 the last, 2 the first, 3 the only one).
 */
data class CollectionInfo(
    @JvmField val title: String,
    @JvmField val count: Int,
    @JvmField val position: Int,
)
