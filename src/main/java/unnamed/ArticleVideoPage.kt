package unnamed

/**
 * An article's videos as the video page plays them (ArticleVideoReporter reads it): the article id
 * the backend answers with, its title and its videos in order.
 */
class ArticleVideoPage(
    @JvmField val articleId: Long,
    @JvmField val title: String?,
    @JvmField val videos: List<VideoItemUiModel>,
)
