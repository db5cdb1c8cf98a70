/*
 * Click listener for the article detail screen. It maps an action code, fixed at construction, to
 * one screen operation: close the screen, reload the article, step to the previous or next
 * article, or open the collection dialog.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

import kotlin.jvm.functions.Function1;

public final class ArticleDetailClickHandler implements Function1 {
    /**
     * Action code: 0 finishes, 1 reloads, 2 switches by -1, 3 switches by +1, and any other value
     * opens the collection dialog.
     */
    public final int action;
    public final ArticleDetailActivity activity;

    public ArticleDetailClickHandler(ArticleDetailActivity articleDetailActivity, int i) {
        this.action = i;
        this.activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArticleDetailActivity articleDetailActivity = this.activity;
        View view = (View) obj;
        int i = this.action;
        int marker = ArticleDetailActivity.DEFAULT_VALUE;
        switch (i) {
            case 0:
                // Null check on the clicked view: getClass throws NullPointerException if the
                // caller passes null.
                view.getClass();
                articleDetailActivity.finish();
                return unit;
            case 1:
                view.getClass();
                // Reloads the article whose id the activity currently holds.
                articleDetailActivity.getViewModel().loadArticle(articleDetailActivity.getArticleId(), true);
                return unit;
            case 2:
                view.getClass();
                // The stay duration is reported before switchArticle changes the article, so it is
                // sent while the current article is still the one being left.
                articleDetailActivity.reportStayDuration();
                articleDetailActivity.getViewModel().switchArticle(-1);
                return unit;
            case 3:
                view.getClass();
                articleDetailActivity.reportStayDuration();
                articleDetailActivity.getViewModel().switchArticle(1);
                return unit;
            default:
                view.getClass();
                // The view model's current UI state is cast to ChapterInfo and handed to the
                // dialog, so that state must hold a ChapterInfo at this point.
                articleDetailActivity.showCollectionDialog((ChapterInfo) articleDetailActivity.getViewModel().uiState.getValue());
                return unit;
        }
    }
}
