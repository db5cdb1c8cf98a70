/*
 * A zero-argument function whose result is chosen by kind. Kind 0 returns the article detail
 * activity's ViewModel store, 1 returns its default creation extras, and any other kind treats the
 * target as an array of flows.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public final class ArticleViewModelSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ArticleViewModelSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ArticleDetailActivity) this.target).getViewModelStore();
            case 1:
                return ((ArticleDetailActivity) this.target).getDefaultViewModelCreationExtras();
            default:
                // Returns a new array of nulls with one slot per flow; for three flows this is an
                // Integer[3].
                return new Integer[((Flow[]) this.target).length];
        }
    }
}
