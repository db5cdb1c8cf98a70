/*
 * Runs an ArticleDetailCollector for the article detail activity only while that activity's
 * lifecycle is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * ArticleDetailLifecycleCollector - 生命周期感知的文章详情收集协程
 *
 * 在 Activity 至少处于 STARTED 状态时运行 ArticleDetailCollector。
 */
internal class ArticleDetailLifecycleCollector(
    private val activity: ArticleDetailActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is DESTROYED. It cancels the block on
        // each stop and relaunches it on each start.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ArticleDetailCollector(activity, 1))
    }
}
