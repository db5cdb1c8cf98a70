package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity;

/**
 * Starts loading the next history page while the user scrolls down near the end of the grid.
 */
public final class BrowserHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final UserMineBrowserHistoryActivity activity;

    public BrowserHistoryScrollListener(UserMineBrowserHistoryActivity userMineBrowserHistoryActivity) {
        this.activity = userMineBrowserHistoryActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Throws NullPointerException if the RecyclerView is null.
        recyclerView.getClass();
        // Upward or zero scrolls never trigger paging.
        if (dy > 0) {
            UserMineBrowserHistoryActivity userMineBrowserHistoryActivity = activity;
            // Loading proceeds only while more pages remain and no load is running. Setting loading
            // below stops later scroll events from launching a second load until it is cleared.
            if (userMineBrowserHistoryActivity.hasMore && !userMineBrowserHistoryActivity.loading) {
                ActivityUserMineBrowserHistoryBinding userMineBrowserHistoryBinding = userMineBrowserHistoryActivity.binding;
                if (userMineBrowserHistoryBinding == null) {
                    ObjectUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) userMineBrowserHistoryBinding.list).getLayoutManager();
                // With any other layout manager, paging does nothing.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                if (gridLayoutManager != null) {
                    int childCount = gridLayoutManager.getChildCount();
                    int itemCount = gridLayoutManager.getItemCount();
                    int findFirstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the user is within four items of the end.
                    if (findFirstVisibleItemPosition + childCount < itemCount - 4) {
                        return;
                    }
                    // Example: first visible 11 plus 6 children is 17, which is not below 21 - 4,
                    // so loading starts. With first visible 10 the method returns.
                    userMineBrowserHistoryActivity.loading = true;
                    int nextPage = userMineBrowserHistoryActivity.page + 1;
                    ContentType contentType = userMineBrowserHistoryActivity.contentType;
                    // Requests page + 1 without changing page here. The job is kept in job.
                    userMineBrowserHistoryActivity.job = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(userMineBrowserHistoryActivity), null, null, new LoadListSuspend(1, nextPage, userMineBrowserHistoryActivity, contentType), 3);
                }
            }
        }
    }
}
