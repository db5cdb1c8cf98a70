/*
 * Drives paging for an article detail list: on each scroll event it compares the last visible
 * position with the adapter's item count and asks the activity's view model to load more.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;

public final class ArticleScrollListener extends RecyclerView.OnScrollListener {
    public final ItemListAdapter dataHolder;
    public final ArticleDetailActivity activity;

    public ArticleScrollListener(ItemListAdapter itemListAdapter, ArticleDetailActivity articleDetailActivity) {
        this.dataHolder = itemListAdapter;
        this.activity = articleDetailActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        LinearLayoutManager linearLayoutManager;
        // Throws NullPointerException for a null view before any layout lookup.
        recyclerView.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager type the listener never loads.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        // Load more once the last visible item is within two of the end
        if (linearLayoutManager != null && linearLayoutManager.findLastVisibleItemPosition() >= this.dataHolder.items.size() - 2) {
            this.activity.getViewModel().loadMore();
        }
    }
}
