package unnamed

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * While the article page is started: kind 0 renders the view model's state, kind 1 handles its
 * one-shot events, collected until the page drops below STARTED.
 */
internal class ArticleDetailCollector(
    private val activity: ArticleDetailActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectArticleFlow(activity, kind)
    }
}
