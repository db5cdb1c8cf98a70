/*
 * Shows one home tab's paged feed in a two-column staggered grid, with a state header, the feed
 * adapter and a load-state footer stacked in a ConcatAdapter. onCreate reads the tab from the
 * arguments and takes the HomeViewModel shared through the parent fragment. onViewCreated wires up
 * the list, registers this fragment in the parent HomeFragment's tabStates, and starts collecting
 * the tab's PagingData and load states. handleLoadStates turns each load-state update into header
 * content, parent loading flags and scroll-to-top posts. onDestroyView undoes the registration and
 * the listeners, so a recreated view starts clean.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brivelix.home.impl.ui.widget.SafeStaggeredGridLayoutManager
import com.wh.yuyabo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabFeedFragment : Fragment() {
    @JvmField
    var binding: TabFeedItemBinding? = null
    private lateinit var tab: HomeTab
    lateinit var viewModel: HomeViewModel
    /**
     * True only for a fresh instance with no saved state. It is cleared after the first scroll to
     * top once items appear, so a restored fragment keeps its scroll position.
     */
    private var scrollToTopPending = true
    @JvmField val adapter: HomeFeedAdapter = HomeFeedAdapter(CaseDispatchFunction(this, 16), ContinuationDispatcher(this, 0))
    private val headerAdapter: HomeFeedStateAdapter = HomeFeedStateAdapter { this.onRetry() }
    private val footerAdapter: FeedLoadStateAdapter =
        FeedLoadStateAdapter { this.onRetry() }
    /**
     * initialLoad and loadingSeen together detect the first refresh that went through Loading and
     * then finished with items, which triggers a single scroll to top.
     */
    @JvmField
    var initialLoad: Boolean = false
    @JvmField
    var loadingSeen: Boolean = false
    /**
     * Holds the latest states passed to handleLoadStates and is reset to null when the view is
     * destroyed.
     */
    private var loadStates: CombinedLoadStates? = null
    /**
     * Any insert, removal or full change in the feed can change whether refresh is allowed, so the
     * parent is asked to re-evaluate, but only while this tab is the current one.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyParentIfSelected()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyParentIfSelected()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyParentIfSelected()
        }
    }
    private val scrollListener = onTabScroll()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a new instance, so the pending scroll to top and the initial-load
        // tracking are armed only then.
        val isNew = savedInstanceState == null
        scrollToTopPending = isNew
        initialLoad = isNew
        val args = requireArguments()
        // A missing id defaults to 1, and a missing or blank name falls back to a fixed label.
        val id = args.getLong(ARG_TAB_ID, 1L)
        val name = args.getString(ARG_TAB_NAME).orEmpty()
        tab = HomeTab(id, name.ifBlank { "热门" }, args.getBoolean(ARG_IS_PRODUCT, false))
        // requireParentFragment throws if this fragment is not nested. Scoping the model to the
        // parent lets every tab share one HomeViewModel.
        viewModel = ViewModelProvider(requireParentFragment()).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.home_fragment_tab_feed, container, false)
        // The layout's root view is the RecyclerView itself, so it fills both fields of the
        // binding.
        val recyclerView = view as RecyclerView
        binding = TabFeedItemBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onDestroyView() {
        (parentFragment as? HomeTabHost)?.let { host ->
            val key2 = HomeTabKeyCompanion.fromTab(tab)
            val self = host as HomeFragment
            val existing = self.tabStates[key2]
            // The entry is removed only if it still points at this instance, so a newer fragment
            // registered under the same key is kept.
            if (existing == this) {
                self.tabStates.remove(key2)
                self.updateRefreshEnabled()
            }
        }
        binding?.let { b ->
            val recyclerView = b.recyclerView as RecyclerView
            recyclerView.removeOnScrollListener(scrollListener)
            // The adapters are fragment fields that outlive the view, so detaching them here drops
            // the RecyclerView's hold on them.
            recyclerView.adapter = null
        }
        loadStates = null
        initialLoad = false
        loadingSeen = false
        headerAdapter.setState(null)
        adapter.unregisterAdapterDataObserver(dataObserver)
        // Clears the parent's pending refresh flag if this tab is the selected one, so a refresh
        // indicator cannot stay on after the view is gone.
        setParentLoading(false)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val recyclerView = b.recyclerView as RecyclerView
            // PREVENT_WHEN_EMPTY holds back the saved scroll state until the adapter has items, so
            // the position is not applied to an empty list.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            recyclerView.adapter = ConcatAdapter(headerAdapter, adapter, footerAdapter)
            val layoutManager = SafeStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.addItemDecoration(
                TabItemDecoration(this, recyclerView)
            )
            // Recomputes the item width whenever the list's layout changes. The direct call below
            // covers a width that is already known.
            recyclerView.addOnLayoutChangeListener { rv, _, _, _, _, _, _, _, _ ->
                updateSpanCount((rv as View).width)
            }
            updateSpanCount(recyclerView.width)
            adapter.registerAdapterDataObserver(dataObserver)
            // Runs once after setup so the parent's refresh state matches this tab's current
            // content.
            notifyParentIfSelected()
        }

        (parentFragment as? HomeTabHost)?.let { host ->
            val key2 = HomeTabKeyCompanion.fromTab(tab)
            (host as HomeFragment).apply {
                // Registers this fragment so the parent can find it by tab key. onDestroyView
                // removes the entry.
                tabStates[key2] = this@TabFeedFragment
                updateRefreshEnabled()
            }
        }

        // Collect the feed and its load states
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons the previous submitData call when new PagingData arrives. The
            // child launch runs it alongside the load-state collection, and both stop with the
            // view's lifecycle scope.
            launch {
                viewModel.feed(tab).collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }
            adapter.loadStateFlow.collect { combined ->
                handleLoadStates(combined as CombinedLoadStates)
            }
        }
    }

    private fun onRetry() {
        adapter.retry()
    }

    /**
     * Computes a per-column width in pixels and stores it in the adapter's scrollPosition field,
     * rebinding every item when it changes. For example, a width of 1080 with no padding and
     * density 3 gives a gap of 12 and a width of 1080/2 - 24 = 516.
     */
    fun updateSpanCount(containerW: Int) {
        if (containerW <= 0) return
        val density = resources.displayMetrics.density
        val gapPx = (4f * density).toInt()
        val currentB = binding ?: return
        val rv = currentB.recyclerView as RecyclerView
        val available = containerW - rv.paddingStart - rv.paddingEnd
        if (available <= 0) return
        val spanWidth = available / 2 - gapPx * 2
        val spans = spanWidth.coerceAtLeast(1)
        if (spans > 0 && spans != adapter.scrollPosition) {
            adapter.scrollPosition = spans
            if (adapter.itemCount > 0) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
    }

    /**
     * Hides the back-to-top button whenever the list is at the top. It shows the button only for
     * the parent's selected tab once the list has scrolled more than 360 dp (1080 px at density
     * 3). Between those cases the button keeps its last state.
     */
    private inner class onTabScroll : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val parent = parentFragment as? HomeTabHost ?: return
            if (!recyclerView.canScrollVertically(-1)) {
                parent.showBackToTop(false)
                return
            }
            if (parent is HomeFragment) {
                val key2 = HomeTabKeyCompanion.fromTab(tab)
                val currentTab = parent.selectedTab
                val offset = recyclerView.computeVerticalScrollOffset()
                if (key2 == currentTab && offset > (360 * resources.displayMetrics.density).toInt()) {
                    parent.showBackToTop(true)
                }
            }
        }
    }

    /**
     * Only the tab matching the parent's currentTabKey updates refresh enablement, so background
     * tabs leave it alone.
     */
    fun notifyParentIfSelected() {
        val parent = parentFragment as? HomeTabHost ?: return
        if (HomeTabKeyCompanion.fromTab(tab) == (parent as HomeFragment).currentTabKey) {
            parent.updateRefreshEnabled()
        }
    }

    /**
     * Acts only when this tab is the parent's selectedTab. Finishing a load also clears
     * selectedTab and recomputes the refresh UI from the view model's current uiState, so further
     * calls from this tab do nothing until a tab is selected again.
     */
    private fun setParentLoading(loading: Boolean) {
        val parent = parentFragment as? HomeTabHost ?: return
        val key2 = HomeTabKeyCompanion.fromTab(tab)
        val self = parent as HomeFragment
        if (key2 == self.selectedTab) {
            self.pendingRefreshEnd = loading
            if (!loading) {
                self.selectedTab = null
                self.updateRefreshState(self.viewModel.uiState.value)
            }
        }
    }

    /**
     * Applies a header update, and only if the header's row count changed (a state row appeared or
     * disappeared), posts a scroll to the top so the row is visible once the change is laid out.
     */
    private inline fun runAndScrollToTop(block: () -> Unit) {
        val before = headerAdapter.itemCount
        block()
        if (before != headerAdapter.itemCount) {
            val b = binding ?: return
            val rv = b.recyclerView as RecyclerView
            rv.post { rv.scrollToPosition(0) }
        }
    }

    /**
     * Handles the footer first, then the empty-loading delay, the header, the first-load scroll
     * and finally the parent loading flag.
     */
    suspend fun handleLoadStates(combined: CombinedLoadStates) {
        loadStates = combined
        val refresh = combined.refresh
        if (initialLoad && refresh is LoadState.Loading) {
            loadingSeen = true
        }
        val appendBefore = footerAdapter.itemCount
        // Measured before the footer changes, so that if a footer row is added or removed while
        // the list sits at the top, the top stays in view.
        val wasAtTop = binding?.let { !(it.recyclerView as RecyclerView).canScrollVertically(-1) } ?: false
        footerAdapter.loadState = combined.append
        if (appendBefore != footerAdapter.itemCount && wasAtTop) {
            val b = binding
            if (b != null) {
                val rv = b.recyclerView as RecyclerView
                rv.post { rv.scrollToPosition(0) }
            }
        }
        // True only with no items and a Loading refresh from either source or mediator. For
        // example, no items with mediator Loading gives true, while no items, no mediator and
        // source NotLoading gives false.
        val emptyLoading = if (adapter.itemCount == 0) {
            when {
                combined.source.refresh !is LoadState.Loading &&
                        combined.mediator?.refresh !is LoadState.Loading -> false
                else -> true
            }
        } else false

        // Marks the parent as loading, then suspends this collector for 200 ms before the header
        // is updated.
        if (emptyLoading) {
            setParentLoading(true)
            delay(200L)
        }
        updateEmptyState(combined)
        // Fires once per new instance: after a Loading refresh was seen, a later non-loading
        // refresh that leaves items scrolls to the top, and both flags are reset.
        if (initialLoad && refresh !is LoadState.Loading && loadingSeen && adapter.itemCount != 0) {
            initialLoad = false
            loadingSeen = false
            val b = binding
            if (b != null) {
                val rv = b.recyclerView as RecyclerView
                rv.post { rv.scrollToPosition(0) }
            }
        }
        // In the empty-loading case the flag was already set to true above. Otherwise it follows
        // whether refresh is loading.
        if (!emptyLoading) {
            setParentLoading(refresh is LoadState.Loading)
        }
    }

    /**
     * Picks the header row while the list is empty: loading beats error, and error beats the empty
     * row shown for a source NotLoading. With items present the header is hidden. Nothing happens
     * without a binding, a visible list or states.
     */
    private fun updateEmptyState(combined: CombinedLoadStates?) {
        val b = binding
        if (b != null && (b.rootView as RecyclerView).visibility == View.VISIBLE && combined != null) {
            val sourceState = combined.source.refresh
            val mediatorState = combined.mediator?.refresh
            if (adapter.itemCount == 0) {
                when {
                    sourceState is LoadState.Loading || mediatorState is LoadState.Loading -> {
                        runAndScrollToTop { headerAdapter.submitLoading() }
                    }
                    sourceState is LoadState.Error || mediatorState is LoadState.Error -> {
                        runAndScrollToTop { headerAdapter.submitError() }
                    }
                    sourceState is LoadState.NotLoading -> {
                        runAndScrollToTop { headerAdapter.submitEmpty() }
                    }
                    else -> {
                        runAndScrollToTop { headerAdapter.submitHidden() }
                    }
                }
            } else {
                runAndScrollToTop { headerAdapter.submitHidden() }
                if (scrollToTopPending) {
                    val bb = binding ?: return
                    val rv = bb.recyclerView as RecyclerView
                    scrollToTopPending = false
                    rv.post { rv.scrollToPosition(0) }
                }
            }
        }
    }

    /**
     * Takes the currently loaded type-3 HomeItems and parses the id text before the first
     * underscore as a positive Long, dropping failures and duplicates. For example, "42_a" gives
     * 42, while "0_b" and "x" are dropped.
     */
    fun getTabProductIds(): List<Long> =
        adapter.snapshot().items.filterIsInstance<HomeItem>().filter { it.type == 3 }
            .map { it.id.substringBefore("_").toLongOrNull()?.takeIf { v -> v > 0L } }
            .filter { it != null }.distinct() as List<Long>

    companion object {
        private const val ARG_TAB_ID = "tab_id"
        private const val ARG_TAB_NAME = "tab_name"
        private const val ARG_IS_PRODUCT = "is_product"
    }
}
