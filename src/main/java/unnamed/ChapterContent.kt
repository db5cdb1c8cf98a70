package unnamed

/**
 * One loaded article: its detail, the page state built from it, the recommended and commented
 * articles, the latest comments, and the collection it belongs to (its articles, size and pages).
 */
data class ChapterContent(
    @JvmField val articleDetail: ArticleDetailResp,
    @JvmField val chapterInfo: ChapterInfo,
    @JvmField val extraItems: List<ArticleCollectionItemUiModel>,
    @JvmField val extraTotal: Int,
    @JvmField val commentItems: List<ArticleCollectionItemUiModel>,
    @JvmField val replyItems: List<ArticleCommentUiModel>,
    @JvmField val replyTotal: Int,
    @JvmField val articles: List<ArticleCollectionItemUiModel> = emptyList(),
    @JvmField val collectionSize: Int = 0,
    @JvmField val pageCount: Int = 0,
)
