package unnamed

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * While the article page is started: renders the view model's state and handles its one-shot
 * events, each collected until the page drops below STARTED.
 */
internal class ArticleDetailCollector(
    private val activity: ArticleDetailActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { collectArticleFlow(activity, 0) }
        collectArticleFlow(activity, 1)
    }
}
