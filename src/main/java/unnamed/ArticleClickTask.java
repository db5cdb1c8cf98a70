/*
 * Handles a tap on a recommended article from an article detail screen when kind is 0. It reports
 * how long the reader stayed, loads the tapped article through the screen's view model and emits a
 * recommend-click tracking event. Any other kind throws IllegalStateException.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

/**
 * 按类型执行的任务：0 为推荐文章点击。
 */
public final class ArticleClickTask implements Runnable {
    /**
     * 任务类型
     */
    public final int kind;

    /**
     * 执行目标（文章详情页或视频播放器）
     */
    public final Object target;

    /**
     * 目标文章 ID，或传给视频播放器的数值
     */
    public final long value;

    @Override
    public final void run() {
        // Kind 0 needs an ArticleDetailActivity target and an article id.
        switch (this.kind) {
            case 0:
                ArticleDetailActivity activity = (ArticleDetailActivity) this.target;
                int marker = ArticleDetailActivity.DEFAULT_VALUE;
                activity.reportStayDuration();
                ArticleDetailViewModel viewModel = activity.getViewModel();
                long targetArticleId = this.value;
                // An id of 0 or below ends the task after the stay report, so no article loads and
                // no tracking event is emitted.
                if (targetArticleId <= 0) {
                    viewModel.getClass();
                    return;
                }
                // The id that is current before loadArticle is called becomes the event's source;
                // e.g. currentArticleId 12 and value 34 emit TrackRecommendClick(12, 34).
                long sourceArticleId = viewModel.currentArticleId;
                viewModel.loadArticle(targetArticleId, true);
                viewModel.events.tryEmit(new TrackRecommendClick(sourceArticleId, targetArticleId));
                return;
            default:
                // other kinds: the Sigmob video player's own lambda (created nowhere), left out
                throw new IllegalStateException("ArticleClickTask kind " + this.kind);
        }
    }

    /**
     * 构造方法。
     */
    public ArticleClickTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
