/*
 * Connects a LifeSearchActivity to its view model by collecting two flows in separate
 * lifecycle-scope coroutines, so search state and result state render independently; each call
 * starts two more collectors.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.brivelix.life.impl.ui.activity.LifeSearchActivity
import kotlinx.coroutines.launch

fun LifeSearchActivity.collect() {
    lifecycleScope.launch {
        viewModel.searchState.collect { state ->
            renderSearchState(state)
        }
    }
    lifecycleScope.launch {
        viewModel.searchResultState.collect { state ->
            when (state) {
                is LifeSearchResultState.Loading -> {
                    hideEmpty()
                }

                is LifeSearchResultState.Success -> {
                    // An empty result with a blank keyword shows the initial layout; with a
                    // keyword it keeps the list visible and shows the no-results view.
                    if (state.shops.isEmpty()) {
                        if (state.keyword.isBlank()) {
                            showInitSearchLayout()
                        } else {
                            binding.searchResultList.visible()
                            showNoneSearchResults()
                        }
                    } else {
                        hideEmpty()
                        searchResultAdapter.submitList(state.shops)
                    }
                }

                is LifeSearchResultState.Error -> {
                    // On error the previously submitted list stays as it is, and only a toast is
                    // shown.
                    hideEmpty()
                    ToastUtil.shortToast(state.message)
                }
            }
        }
    }
}
