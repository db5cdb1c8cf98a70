package unnamed

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout

/** The earn tab's pull to refresh (kind 6): reloads the page even when a load is running. */
class RefreshLoadHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: EarnFragment,
    @Suppress("UNUSED_PARAMETER") binding: EarnFragmentBinding,
) : KitRefreshLoadLayout.OnRefreshLoadListener {
    override fun onRefresh() {
        ContentViewModel.refresh(fragment.viewModel(), 2)
    }
}
