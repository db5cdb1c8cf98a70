/*
 * Triggers paged loading for the search results list of LifeSearchActivity. On each downward
 * scroll it takes the furthest visible position across the staggered grid's spans. Once that
 * position is within four items of the list end, it asks the activity's SearchViewModel to load
 * the next page, but only while the UI state shows search mode on, no load running and more
 * results available. The launched job is kept in viewModel.loadMoreJob.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

public final class LifeSearchScrollListener extends RecyclerView.OnScrollListener {
    public final LifeSearchActivity activity;

    public LifeSearchScrollListener(LifeSearchActivity lifeSearchActivity) {
        this.activity = lifeSearchActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        recyclerView.getClass();
        // A dy of zero or less, meaning an upward or purely horizontal scroll, never loads more.
        if (i2 <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Integer num = null;
        StaggeredGridLayoutManager staggeredGridLayoutManager = layoutManager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) layoutManager : null;
        if (staggeredGridLayoutManager == null) {
            return;
        }
        // One slot per span of a two-span grid, each pre-filled with -1 for no position.
        int[] iArr = new int[2];
        for (int i3 = 0; i3 < 2; i3++) {
            iArr[i3] = -1;
        }
        staggeredGridLayoutManager.findLastVisibleItemPositions(iArr);
        Integer maxPosition = ArrayUtils.maxOrNull(iArr);
        if (maxPosition != null) {
            num = maxPosition;
        }
        // With 20 adapter items the check below passes once the last visible position reaches 16;
        // the fallback of -1 passes it only for lists of three or fewer items.
        int intValue = num != null ? num.intValue() : -1;
        LifeSearchActivity lifeSearchActivity = this.activity;
        // Load the next page when the last four items come into view
        if (intValue >= lifeSearchActivity.resultAdapter.getItems().size() - 4) {
            SearchViewModel viewModel = lifeSearchActivity.getViewModel();
            LifeSearchUiState lifeSearchUiState = (LifeSearchUiState) viewModel.getUiStateCollector().getValue();
            if (lifeSearchUiState.isSearchMode && !lifeSearchUiState.isLoading && !lifeSearchUiState.isLoadingMore && lifeSearchUiState.hasMore) {
                // The view model's stored query is used first and the trimmed keyword from the UI
                // state is the fallback; if both are blank, nothing is loaded.
                String str = viewModel.query;
                if (StringUtils.isBlank(str)) {
                    str = StringUtils.trim(lifeSearchUiState.keyword).toString();
                }
                if (StringUtils.isBlank(str)) {
                    return;
                }
                viewModel.loadMoreJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LifeSearchPageLoader(viewModel, str, viewModel.searchId, null, 0), 3);
            }
        }
    }
}
