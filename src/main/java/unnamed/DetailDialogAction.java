/*
 * Single-argument callback for a dialog in the article detail activity, with actionType choosing
 * the branch. When actionType is 0, the argument is a Long article id and the view model switches
 * to that article. Any other value takes a ResultData and only closes the dialog. Both branches
 * dismiss the dialog first and always return Unit.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DetailDialogAction implements Function1 {
    /**
     * Only 0 is handled specially; every other value falls into the default branch of invoke.
     */
    public final int actionType;
    public final DetailDialog dialog;
    public final ArticleDetailActivity activity;

    public DetailDialogAction(DetailDialog detailDialog, ArticleDetailActivity articleDetailActivity, int i) {
        this.actionType = i;
        this.dialog = detailDialog;
        this.activity = articleDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionType;
        Unit unitValue = Unit.INSTANCE;
        ArticleDetailActivity articleDetailActivity = this.activity;
        AppCompatDialog appCompatDialog = this.dialog;
        switch (i) {
            case 0:
                // An id of zero or below still closes the dialog and reports stay duration, but
                // leaves the view model's article unchanged.
                long longValue = ((Long) obj).longValue();
                // static read that makes sure the activity class is initialized
                int i2 = ArticleDetailActivity.DEFAULT_VALUE;
                appCompatDialog.dismiss();
                articleDetailActivity.reportStayDuration();
                ArticleDetailViewModel viewModel = articleDetailActivity.getViewModel();
                if (longValue <= 0) {
                    viewModel.getClass();
                    break;
                } else {
                    // Read before loadArticle so the tracking event carries the id of the article
                    // being left.
                    long j = viewModel.currentArticleId;
                    ArrayList arrayList = viewModel.articles;
                    int size = arrayList.size();
                    int i3 = 0;
                    // Linear search over the articles for the new id, leaving currentIndex at -1
                    // when it is absent; for example, ids [4, 9] and id 9 give index 1.
                    while (true) {
                        if (i3 >= size) {
                            i3 = -1;
                            break;
                        }
                        if (((ArticleCollectionItemUiModel) arrayList.get(i3)).id == longValue) {
                            break;
                        }
                        i3++;
                    }
                    viewModel.currentIndex = i3;
                    viewModel.loadArticle(longValue, false);
                    viewModel.events.tryEmit(new TrackCollectionSwitch(j, longValue, "dialog"));
                    break;
                }
            default:
                ResultData resultData = (ResultData) obj;
                int i4 = ArticleDetailActivity.DEFAULT_VALUE;
                resultData.getClass();
                appCompatDialog.dismiss();
                articleDetailActivity.getViewModel().getClass();
                break;
        }
        return unitValue;
    }
}
