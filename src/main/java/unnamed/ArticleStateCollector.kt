package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the article page's state while the activity is at least STARTED (ArticleDetailCollector
 * kind 0); ArticleDetailLifecycleCollector does the same for the page's events (kind 1).
 */
internal class ArticleStateCollector(
    private val activity: ArticleDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ArticleDetailCollector(activity, 0))
    }
}
