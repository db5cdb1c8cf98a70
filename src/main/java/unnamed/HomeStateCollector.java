/*
 * Collects home-screen flows on behalf of a HomeFragment, with kind choosing the job. Kind 0 takes
 * each HomeUiState and pushes it into the fragment's views: error block, feed header, floating
 * live entry and tab pager; any other kind takes each HomeEffect and acts once, by refreshing tab
 * feeds, showing a toast, routing, or opening a live web page. Both paths read and write the
 * fragment's fields directly, and state is dropped while the fragment's binding is null. Equality
 * and hashing go through a function reference to the fragment's render or handleEffect method, so
 * collectors match when they target the same fragment and method.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HomeStateCollector implements FlowCollector, FunctionAdapter {
    /**
     * 0 renders state; every other value handles effects, and equals, hashCode and
     * getFunctionDelegate follow the same split.
     */
    public final int kind;
    public final HomeFragment fragment;

    /**
     * Argument order is fragment first, then kind.
     */
    public HomeStateCollector(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                HomeUiState state = (HomeUiState) obj;
                HomeFragment homeFragment = this.fragment;
                HomeFragmentBinding shapeAppearanceBinding = homeFragment.binding;
                // Without a binding nothing is drawn, yet emit still returns Unit so collection
                // continues.
                if (shapeAppearanceBinding != null) {
                    View frameLayout = (FrameLayout) shapeAppearanceBinding.liveFloat;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) shapeAppearanceBinding.liveFloatCover;
                    // Tabs come from this one fixed tab with id 0, not from the state, and its key
                    // becomes the fragment's current tab key.
                    HomeTab homeTab = new HomeTab(0L, "商品", true);
                    List tabs = CoroutineUtils.listOf(homeTab);
                    AsterManager seed = HomeTabKey.hashSeed;
                    homeFragment.currentTabKey = HomeTabKeyCompanion.fromTab(homeTab);
                    View linearLayout = (LinearLayout) shapeAppearanceBinding.blockingError;
                    ErrorState errorChange = state.blockingError;
                    HomeLiveDisplay liveDisplay = state.liveDisplay;
                    // 8 is View.GONE and 0 is View.VISIBLE, so the error block and the retry
                    // button appear only while the state carries a blocking error.
                    linearLayout.setVisibility(errorChange == null ? 8 : 0);
                    ((Button) shapeAppearanceBinding.retryAction).setVisibility(state.blockingError == null ? 8 : 0);
                    HomeTabKey homeTabKey = homeFragment.selectedTab;
                    if (homeTabKey != null) {
                        // Drop the selection when its tab is no longer among the offered tabs.
                        boolean stillOffered = false;
                        for (Object tab : tabs) {
                            // Tabs are matched by the key HomeTabKeyCompanion.fromTab gives,
                            // compared with equals, not by HomeTab identity.
                            if (HomeTabKeyCompanion.fromTab((HomeTab) tab).equals(homeTabKey)) {
                                stillOffered = true;
                                break;
                            }
                        }
                        if (!stillOffered) {
                            homeFragment.selectedTab = null;
                            homeFragment.pendingRefreshEnd = false;
                        }
                    }
                    homeFragment.updateRefreshState(state);
                    ListAdapter listAdapter = homeFragment.feedAdapter;
                    // The feed holds a single header item bundling banners, live display and
                    // kingKongs from the state.
                    HomeHeaderState homeHeaderState = new HomeHeaderState(state.banners, liveDisplay, state.kingKongs);
                    listAdapter.getClass();
                    List currentList = listAdapter.getCurrentList();
                    currentList.getClass();
                    // The list is resubmitted unless it is exactly one item equal to the new
                    // header; e.g. a current [h] equal to the new one skips submitList, while an
                    // empty list or a two-item list always resubmits.
                    if (!ObjectUtils.areEqual(currentList.size() == 1 ? currentList.get(0) : null, homeHeaderState)) {
                        listAdapter.submitList(CoroutineUtils.listOf(homeHeaderState));
                    }
                    // The floating entry shows the first of the living lives, and only while the
                    // display state is LIVING; otherwise homeLive becomes null and the entry is
                    // hidden.
                    HomeLive homeLive = (HomeLive) CollectionUtils.firstOrNull(liveDisplay.livingLives);
                    if (liveDisplay.state != ContentStatus.LIVING) {
                        homeLive = null;
                    }
                    frameLayout.setVisibility(homeLive != null ? 0 : 8);
                    // The view's tag remembers the loaded cover URL, so the image reloads only
                    // when the URL changes, including to or from null.
                    if (!ObjectUtils.areEqual(shapeableImageView.getTag(), homeLive != null ? homeLive.coverUrl : null)) {
                        shapeableImageView.setTag(homeLive != null ? homeLive.coverUrl : null);
                        ImageLoader.load(shapeableImageView, homeLive != null ? homeLive.coverUrl : null);
                    }
                    // A new click listener is set on every state, capturing the current live,
                    // which may be null.
                    frameLayout.setOnClickListener(new ActionClickListener(7, homeLive, homeFragment));
                    TabPagerAdapter tabPagerAdapter = homeFragment.tabPagerAdapter;
                    // Reaching this before the fragment sets tabPagerAdapter throws, so the pager
                    // adapter must exist before the first state arrives.
                    if (tabPagerAdapter == null) {
                        ObjectUtils.throwUninitializedProperty("tabPagerAdapter");
                        throw null;
                    }
                    // An empty tab list is replaced by a single default tab with id 1.
                    if (tabs.isEmpty()) {
                        tabs = CoroutineUtils.listOf(new HomeTab(1L, "热门", false));
                    }
                    // Tabs are reassigned and the whole pager redrawn only when the list differs
                    // by equals, which avoids needless redraws.
                    if (!ObjectUtils.areEqual(tabPagerAdapter.tabs, tabs)) {
                        tabPagerAdapter.tabs = tabs;
                        tabPagerAdapter.notifyDataSetChanged();
                    }
                    ((ViewPager2) shapeAppearanceBinding.tabPager).post(new DispatchRunnable2(homeFragment, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                HomeEffect effect = (HomeEffect) obj;
                HomeFragment homeFragment2 = this.fragment;
                // RefreshEffect expands the app bar without animation and resets every tab feed;
                // with no binding it does nothing.
                if (ObjectUtils.areEqual(effect, RefreshEffect.INSTANCE)) {
                    HomeFragmentBinding shapeAppearanceBinding2 = homeFragment2.binding;
                    if (shapeAppearanceBinding2 != null) {
                        ((AppBarLayout) shapeAppearanceBinding2.appBar).setExpanded(true, false);
                        // Each tab feed is set back to initialLoad true and loadingSeen false; a
                        // feed without a binding is reset but gets no posted task.
                        for (TabFeedFragment tabFeedFragment : (Collection<TabFeedFragment>) homeFragment2.tabStates.values()) {
                            tabFeedFragment.initialLoad = true;
                            tabFeedFragment.loadingSeen = false;
                            TabFeedItemBinding tabFeedItemBinding = tabFeedFragment.binding;
                            if (tabFeedItemBinding != null) {
                                ((RecyclerView) tabFeedItemBinding.recyclerView).post(new TabFeedTask(tabFeedFragment, 1));
                            }
                        }
                        homeFragment2.updateRefreshEnabled();
                    }
                } else if (effect instanceof ToastEffect) {
                    Handler handler = ToastHelper.handler;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so effects must arrive while it is attached.
                    Context context = homeFragment2.requireContext();
                    context.getClass();
                    ToastHelper.show(context, ((ToastEffect) effect).message, StatusLevel.INFO);
                } else if (effect instanceof ViewPoolEffect) {
                    homeFragment2.idHolder.getClass();
                } else if (effect instanceof RouteEffect) {
                    RouteEffect action = (RouteEffect) effect;
                    String target = action.fallbackText;
                    // Routing is optional: with no OpsRouter capability, or when route returns
                    // false, the fallback text is toasted instead.
                    OpsRouter router = (OpsRouter) AsterManager.typeImage.getCapability(OpsRouter.class);
                    if (router == null) {
                        Handler handler2 = ToastHelper.handler;
                        Context context2 = homeFragment2.requireContext();
                        context2.getClass();
                        ToastHelper.show(context2, target, StatusLevel.INFO);
                    } else {
                        Context context3 = homeFragment2.requireContext();
                        context3.getClass();
                        if (!OpsRouter.route(router, context3, action.route)) {
                            Handler handler3 = ToastHelper.handler;
                            Context context4 = homeFragment2.requireContext();
                            context4.getClass();
                            ToastHelper.show(context4, target, StatusLevel.INFO);
                        }
                    }
                } else {
                    // Any other effect type reaches Debug.noBranchMatched, and emit then returns
                    // null instead of Unit.
                    if (!(effect instanceof LiveActivityEffect)) {
                        Debug.noBranchMatched();
                        return null;
                    }
                    LiveActivityEffect liveEffect = (LiveActivityEffect) effect;
                    // e.g. activity id "42" gives the path "/pages/index/alive?activityId=42".
                    String path = "/pages/index/alive?activityId=".concat(liveEffect.activity.id);
                    Object result;
                    // Anything thrown while opening the page is caught and held as a ResultFailure
                    // rather than escaping emit.
                    try {
                        long[] retryDelays = BrivelixWebActivity.RETRY_DELAYS;
                        Context context5 = homeFragment2.requireContext();
                        context5.getClass();
                        WebHelper.openWebPage(context5, path, null, true, true, true, true, Placement.TENANT, ConfigSource.DEFAULT);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                    }
                    // Only a ResultFailure yields an exception here, so the fallback text is
                    // toasted only when opening the page threw.
                    if (Results.exceptionOrNull(result) != null) {
                        Handler handler4 = ToastHelper.handler;
                        Context context6 = homeFragment2.requireContext();
                        context6.getClass();
                        ToastHelper.show(context6, liveEffect.fallbackText, StatusLevel.INFO);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Both kinds compare alike: the other object must be both a FlowCollector and a
                // FunctionAdapter whose delegate equals this one's.
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) ? ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return (obj instanceof FlowCollector) && (obj instanceof FunctionAdapter) ? ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override // unnamed.FunctionAdapter
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // A new reference is built on each call, so equals and hashCode rely on reference
                // equality of receiver and method, not identity.
                return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.fragment, HomeFragment.class, "render", "render(Lcom/brivelix/home/impl/model/state/HomeUiState;)V", 4);
            default:
                return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.fragment, HomeFragment.class, "handleEffect", "handleEffect(Lcom/brivelix/home/impl/model/effect/HomeEffect;)V", 4);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Hashes the same delegate that equals compares, keeping the two consistent.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
