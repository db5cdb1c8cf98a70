/*
 * Collects the article view model's events flow when variant is nonzero, otherwise its uiState
 * flow, into an ArticleDetailObserver tagged 1 or 0.
 */
package unnamed

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity

internal suspend fun collectArticleFlow(
    activity: ArticleDetailActivity,
    variant: Int,
) {
    if (variant != 0) {
        activity.getViewModel().events.collect(ArticleDetailObserver(activity, 1))
    } else {
        activity.getViewModel().uiState.collect(ArticleDetailObserver(activity, 0))
    }
}
