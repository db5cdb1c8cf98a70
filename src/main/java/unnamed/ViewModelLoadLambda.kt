/*
 * Maps the view model's loadState flow through selectLoadState, then chains p, K and i, handing
 * values to onLoadStateChanged and renderLoadState.
 */
package unnamed

import kotlinx.coroutines.flow.map

class ViewModelLoadLambda(
    private val fragment: TabFeedFragment
) {
    suspend fun invoke(){
        fragment.viewModel
            .loadState
            .map { state ->
                fragment.selectLoadState(state)
            }
            .p()
            .K { loadState ->
                fragment.onLoadStateChanged(loadState)
            }
            .i { loadState ->
                fragment.renderLoadState(loadState)
            }
    }
}
