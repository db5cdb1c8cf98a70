/*
 * Keeps the tab feed view in step with its view model while the view is at least STARTED: each
 * combined emission updates the refresh box, status view, header and adapter, then handles and
 * consumes the event.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine

private suspend fun TabFeedFragment.collectLifecycleStates() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // combine waits for a value from all three flows and re-emits on any change, pairing it
        // with the others' latest values.
        combine(
            viewModel.state,
            viewModel.eventStream,
            viewModel.showWebUA
        ) { state, event, showWebUA ->
            Triple(state, event, showWebUA)
        }.collect { (state, event, showWebUA) ->
            binding.refreshBoxPtrFrameLayout.isRefreshing = state.isLoading
            loadingStatusView.bindState(state)
            TabFeedBinder.bindHeader(binding, state)
            adapter.setShowWebUA(showWebUA)
            adapter.setData(state.items)
            when (event) {
                TabFeedViewModel.Event.None -> Unit
                is TabFeedViewModel.Event.ShowError -> showToast(event.message)
                is TabFeedViewModel.Event.OpenUrl -> {
                    IntentUtils.openBrowser(requireContext(), event.url)
                }
            }
            viewModel.consumeEvent()
        }
    }
}
