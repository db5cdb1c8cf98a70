/*
 * Hosts the home screen: a header list fed by feedAdapter, an app bar, a pull-to-refresh layout, a
 * tab pager and a blocking error panel with a retry button. onCreate obtains the HomeViewModel and
 * may pass it a tab target read from the arguments. onCreateView builds the binding. onViewCreated
 * wires adapters, listeners and insets, starts a collector in the view's lifecycle scope and sends
 * Started; onResume sends Resumed. The binding exists only between onCreateView and onDestroyView,
 * so view helpers return early when it is null, and onDestroyView detaches everything and resets
 * per-view fields.
 */
package unnamed;

import android.app.Application;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class HomeFragment extends Fragment implements HomeTabHost {
    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    public HomeFragmentBinding binding;
    /**
     * Assigned in onCreate; the methods that read it throw an uninitialized-property error if it
     * is still null.
     */
    public HomeViewModel viewModel;
    /**
     * Created in onViewCreated. updateRefreshEnabled treats null as refresh not allowed, while
     * getCurrentTab throws if it is null while the view exists.
     */
    public TabPagerAdapter tabPagerAdapter;
    /**
     * While true, updateRefreshState keeps the refresh header open until the UI state stops
     * refreshing and pendingRefreshEnd is false; both flags are reset in onDestroyView.
     */
    public boolean awaitingRefresh;
    public boolean pendingRefreshEnd;
    public HomeTabKey selectedTab;
    public int tabIndex;
    public final IdHolder idHolder = new IdHolder(22);
    /**
     * Built once per fragment, so the same adapter is attached to each new header list and
     * detached in onDestroyView.
     */
    public final LiveHeaderAdapter feedAdapter = new LiveHeaderAdapter(new ViewModelEventHandler(this, 0), new ViewModelEventHandler(this, 1), new ViewModelEventHandler(this, 2));
    /**
     * One instance is kept so the removal in onDestroyView matches the listener added in
     * onViewCreated.
     */
    public final AppBarOffsetListener appBarOffsetListener = new AppBarOffsetListener(this);
    public HomeTabKey currentTabKey = HomeTabKey.HOT_TAB;
    /**
     * Tab keys known to the current view. getCurrentTab reports only keys present here, and the
     * map is emptied when the view is destroyed.
     */
    public final LinkedHashMap tabStates = new LinkedHashMap<>();

    /**
     * Collapses the refresh header once refreshing has finished. To collapse, if the layout is
     * pulling, ready to release or refreshing, or its header offset is above 0, it switches to
     * Settling and animates the header to 0. Example: awaitingRefresh true, isRefreshing false,
     * pendingRefreshEnd false and layout in Refreshing; the flag is cleared, the state becomes
     * Settling and the header animates to offset 0. If the layout is already idle at offset 0, the
     * flag is still cleared and nothing moves.
     */
    public final void updateRefreshState(HomeUiState state) {
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            return;
        }
        KitRefreshLoadLayout kitRefreshLoadLayout = (KitRefreshLoadLayout) homeFragmentBinding.refreshLayout;
        if (this.awaitingRefresh) {
            if (state.isRefreshing || this.pendingRefreshEnd) {
                return;
            }
            this.awaitingRefresh = false;
            RefreshState refreshState = kitRefreshLoadLayout.state;
            if (refreshState == RefreshState.PullingDown || refreshState == RefreshState.ReleaseToRefresh || refreshState == RefreshState.Refreshing || kitRefreshLoadLayout.headerOffset > 0) {
                kitRefreshLoadLayout.changeState(RefreshState.Settling);
                kitRefreshLoadLayout.animateHeaderTo(0);
                return;
            }
            return;
        }
        // Without awaitingRefresh, a refreshing state leaves the header as it is, and any other
        // state collapses it below.
        if (state.isRefreshing) {
            return;
        }
        RefreshState currentRefreshState = kitRefreshLoadLayout.state;
        if (currentRefreshState == RefreshState.PullingDown || currentRefreshState == RefreshState.ReleaseToRefresh || currentRefreshState == RefreshState.Refreshing || kitRefreshLoadLayout.headerOffset > 0) {
            kitRefreshLoadLayout.changeState(RefreshState.Settling);
            kitRefreshLoadLayout.animateHeaderTo(0);
        }
    }

    /**
     * Refresh is allowed only once the tab adapter exists and while the blocking error panel is
     * not VISIBLE (0); INVISIBLE and GONE both count as hidden.
     */
    public final void updateRefreshEnabled() {
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding == null) {
            return;
        }
        ((KitRefreshLoadLayout) homeFragmentBinding.refreshLayout).setRefreshEnabled(this.tabPagerAdapter != null && ((LinearLayout) homeFragmentBinding.blockingError).getVisibility() != 0);
    }

    @Override
    public final HomeTabKey getCurrentTab() {
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding != null) {
            TabPagerAdapter tabPagerAdapter = this.tabPagerAdapter;
            if (tabPagerAdapter == null) {
                Intrinsics2.throwUninitialized("tabPagerAdapter");
                throw null;
            }
            HomeTab homeTab = (HomeTab) ListUtils.getOrNull(tabPagerAdapter.tabs, ((ViewPager2) homeFragmentBinding.tabPager).getCurrentItem());
            if (homeTab != null) {
                HomeTabKeyCompanion companion = HomeTabKey.Companion;
                HomeTabKey tabKey = HomeTabKeyCompanion.fromTab(homeTab);
                if (this.tabStates.containsKey(tabKey)) {
                    return tabKey;
                }
            }
        }
        return null;
    }

    /** Set by the tab feeds as they scroll away from or back to the top. */
    public boolean backToTopVisible;

    @Override
    public final void showBackToTop(boolean show) {
        this.backToTopVisible = show;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Long tabId;
        String tabName;
        PendingTabTarget pendingTarget;
        super.onCreate(savedInstanceState);
        Application application = requireActivity().getApplication();
        application.getClass();
        // The provider is scoped to this fragment, so each fragment instance gets its own
        // HomeViewModel, which survives configuration changes.
        this.viewModel = (HomeViewModel) new ViewModelProvider(this, new ApplicationViewModelFactory(ViewModelCreator.INSTANCE, application)).get(HomeViewModel.class);
        BaseBundle arguments = getArguments();
        // the tab id may arrive as a numeric string, a long or an int; only positive ids count
        if (arguments != null && arguments.containsKey("home_tab_id")) {
            // Bundle.getString returns null when the key holds a non-String, so a long or int id
            // falls through to the next lookups; likewise getLong returns its default for an int
            // value. Example: "42" gives 42. "0" fails the string step, and since the key holds a
            // String, getLong and getInt both return -1, so tabId ends up null.
            String idString = arguments.getString("home_tab_id");
            Long parsedId = idString != null ? StringNumbers.toLongOrNull(idString) : null;
            if (parsedId != null && parsedId.longValue() > 0L) {
                tabId = Long.valueOf(parsedId.longValue());
            } else {
                long longId = arguments.getLong("home_tab_id", -1L);
                if (longId > 0L) {
                    tabId = Long.valueOf(longId);
                } else {
                    long intId = arguments.getInt("home_tab_id", -1);
                    tabId = intId > 0L ? Long.valueOf(intId) : null;
                }
            }
        } else {
            tabId = null;
        }
        if (arguments != null) {
            String string = arguments.getString("home_tab_name");
            if (string != null) {
                // The name is trimmed, and a blank result becomes null, so whitespace alone never
                // forms a target.
                tabName = StringUtils.trim(string).toString();
                if (tabName != null && tabName.length() <= 0) {
                    tabName = null;
                }
            } else {
                tabName = null;
            }
        } else {
            tabName = null;
        }
        // A target is made when either the id or the name is usable; with neither, the view model
        // is not told anything.
        if (tabId == null && tabName == null) {
            pendingTarget = null;
        } else {
            pendingTarget = new PendingTabTarget(tabName, tabId);
        }
        if (pendingTarget == null) {
            return;
        }
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel == null) {
            Intrinsics2.throwUninitialized("viewModel");
            throw null;
        }
        Long targetId = pendingTarget.tabId;
        // The id is null when only a name was given, and the name is null when only an id was
        // given.
        homeViewModel.setPendingTarget(pendingTarget.tabName, targetId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Each lookup stores its ID in i first, so the error below names the first required view
        // that is missing. The goods title must exist but is not kept in the binding.
        int i = R.id.home_app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.home_app_bar);
        if (appBarLayout != null) {
            i = R.id.home_blocking_error;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_blocking_error);
            if (linearLayout != null) {
                i = R.id.home_content_container;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.home_content_container);
                if (coordinatorLayout != null) {
                    i = R.id.home_goods_background;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.home_goods_background);
                    if (imageView != null) {
                        i = R.id.home_goods_heading;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_goods_heading);
                        if (frameLayout != null) {
                            i = R.id.home_header_list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.home_header_list);
                            if (recyclerView != null) {
                                i = R.id.home_live_float;
                                FrameLayout liveFloat = (FrameLayout) ViewBindings.findChildViewById(view, R.id.home_live_float);
                                if (liveFloat != null) {
                                    i = R.id.home_live_float_cover;
                                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.home_live_float_cover);
                                    if (shapeableImageView != null) {
                                        i = R.id.home_refresh_layout;
                                        KitRefreshLoadLayout kitRefreshLoadLayout = (KitRefreshLoadLayout) ViewBindings.findChildViewById(view, R.id.home_refresh_layout);
                                        if (kitRefreshLoadLayout != null) {
                                            i = R.id.home_retry_action;
                                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.home_retry_action);
                                            if (button != null) {
                                                i = R.id.home_status_bar_background;
                                                View statusBarBackground = ViewBindings.findChildViewById(view, R.id.home_status_bar_background);
                                                if (statusBarBackground != null) {
                                                    i = R.id.home_tab_pager;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.home_tab_pager);
                                                    if (viewPager2 != null) {
                                                        i = R.id.home_today_goods_title;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.home_today_goods_title)) != null) {
                                                            FrameLayout rootView = (FrameLayout) view;
                                                            this.binding = new HomeFragmentBinding(rootView, appBarLayout, linearLayout, imageView, frameLayout, recyclerView, liveFloat, shapeableImageView, kitRefreshLoadLayout, button, statusBarBackground, viewPager2);
                                                            rootView.getClass();
                                                            return rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        ErrorUtils.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Each step re-reads binding and null-checks it. The app bar listener, scroll callback and
        // both adapters are detached from the old views before the binding is dropped.
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding != null) {
            ((AppBarLayout) homeFragmentBinding.appBar).removeOnOffsetChangedListener(this.appBarOffsetListener);
        }
        HomeFragmentBinding homeFragmentBinding2 = this.binding;
        if (homeFragmentBinding2 != null) {
            ((KitRefreshLoadLayout) homeFragmentBinding2.refreshLayout).setOnChildScrollUpCallback(null);
        }
        HomeFragmentBinding homeFragmentBinding3 = this.binding;
        if (homeFragmentBinding3 != null) {
            ((RecyclerView) homeFragmentBinding3.headerList).setAdapter(null);
        }
        HomeFragmentBinding homeFragmentBinding4 = this.binding;
        if (homeFragmentBinding4 != null) {
            ((ViewPager2) homeFragmentBinding4.tabPager).setAdapter(null);
        }
        // Per-view state is reset, so the next onCreateView starts with no tabs, no pending
        // refresh and tab index 0.
        this.tabStates.clear();
        this.awaitingRefresh = false;
        this.pendingRefreshEnd = false;
        this.selectedTab = null;
        this.tabIndex = 0;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            // Sent on every resume; a missing view model throws instead.
            homeViewModel.onEvent(LiveEvent.Resumed.INSTANCE);
        } else {
            Intrinsics2.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        HomeFragmentBinding homeFragmentBinding = this.binding;
        if (homeFragmentBinding != null) {
            AppBarLayout appBar = (AppBarLayout) homeFragmentBinding.appBar;
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring the list's scroll state
            // until the adapter has items.
            this.feedAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            ((RecyclerView) homeFragmentBinding.headerList).setAdapter(this.feedAdapter);
            RecyclerView recyclerView = (RecyclerView) homeFragmentBinding.headerList;
            // Orientation 1 is VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            // A null item animator means item changes are applied without animation.
            recyclerView.setItemAnimator(null);
            appBar.addOnOffsetChangedListener(this.appBarOffsetListener);
            appBar.addOnLayoutChangeListener(new LayoutChangeHandler(this, 3));
        }
        HomeFragmentBinding homeFragmentBinding2 = this.binding;
        if (homeFragmentBinding2 != null) {
            ViewPager2 tabPager = (ViewPager2) homeFragmentBinding2.tabPager;
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
            // The pager starts with one fixed tab, id 1, so index 0 has a tab as soon as the
            // adapter is set.
            tabPagerAdapter.tabs = SingletonLists.of(new HomeTab(1L, "\u70ed\u95e8", false));
            this.tabPagerAdapter = tabPagerAdapter;
            tabPager.setAdapter(tabPagerAdapter);
            // Swiping is disabled, so the page changes only through code.
            tabPager.setUserInputEnabled(false);
        }
        HomeFragmentBinding homeFragmentBinding3 = this.binding;
        if (homeFragmentBinding3 != null) {
            FrameLayout frameLayout = (FrameLayout) homeFragmentBinding3.rootView;
            ViewCompat.setOnApplyWindowInsetsListener(frameLayout, new DispatchingCallback(homeFragmentBinding3, 27));
            // Requesting insets right away makes the new listener receive the current insets
            // without waiting for the next system change.
            ViewCompat.requestApplyInsets(frameLayout);
        }
        HomeFragmentBinding homeFragmentBinding4 = this.binding;
        if (homeFragmentBinding4 != null) {
            KitRefreshLoadLayout kitRefreshLoadLayout = (KitRefreshLoadLayout) homeFragmentBinding4.refreshLayout;
            kitRefreshLoadLayout.setOnChildScrollUpCallback(new ChildScrollUpCallback(10, this, homeFragmentBinding4));
            kitRefreshLoadLayout.setOnRefreshLoadListener(new DispatchingCallback(this, 26));
            // Runs after the pager block, so tabPagerAdapter is already set and only the blocking
            // error panel's visibility decides whether refresh is enabled.
            updateRefreshEnabled();
        }
        HomeFragmentBinding homeFragmentBinding5 = this.binding;
        if (homeFragmentBinding5 != null) {
            ((Button) homeFragmentBinding5.retryAction).setOnClickListener(new ClickHandler3(this, 6));
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // Because it runs in the view lifecycle scope, the collector is cancelled when the view is
        // destroyed, and the next onViewCreated starts a new one.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new FragmentLifecycleCollector2(this, null), 3);
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            // Started is sent once per created view, after all wiring above is in place.
            homeViewModel.onEvent(LiveEvent.Started.INSTANCE);
        } else {
            Intrinsics2.throwUninitialized("viewModel");
            throw null;
        }
    }
}
