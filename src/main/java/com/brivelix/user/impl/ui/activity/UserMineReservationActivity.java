/*
 * Shows the user's live reservations under three status tabs, with a paged list, pull-to-refresh
 * and a cancel-all button. It fails with the missing view's resource name if the layout lacks any
 * required child. onCreate builds the binding, adds one tab per entry of tabStatuses, attaches the
 * tab listener and then calls selectStatus with TO_BE_AIRED. selectStatus clears the shown items
 * and hands off to reloadForStatus. reloadForStatus cancels any running loadJob, resets page,
 * hasMore and loading, and launches a new load for that status. updateEmptyState picks the empty
 * text and cancel-all visibility from currentStatus, and notifyLiveBookChanged asks a
 * RefreshScheduler to refresh for LIVE_BOOK_CHANGED.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityInitializer;
import unnamed.UserMineRepositoryImpl;
import unnamed.AsterManager;
import unnamed.ReceiverCallbackDispatcher;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineTaskLambda;
import unnamed.EmptyLists;
import unnamed.HomeRefreshScheduler;
import unnamed.RefreshScheduler;
import kotlinx.coroutines.Job;
import unnamed.LifecycleEvent;
import unnamed.Lists;
import unnamed.MineReservationScrollListener;
import unnamed.MineReservationTabListener;
import unnamed.MultiCallbackAdapter;
import unnamed.Preconditions2;
import unnamed.ReservationAdapter;
import unnamed.ReservationBinding;
import unnamed.ReservationClickListener;
import unnamed.ReservationStatus;
import unnamed.StatusLevel;
import unnamed.ToastHelper;
import unnamed.Unreachable;

public final class UserMineReservationActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int STABLE;

    /**
     * 意向预约页面：按状态分页展示预约直播与取消操作。
     */
    public ReservationBinding binding;
    /**
     * Starts as TO_BE_AIRED, the same value onCreate selects. Because loadJob is still null at
     * that point, selectStatus's early return does not fire and the first load runs.
     */
    public ReservationStatus currentStatus = ReservationStatus.TO_BE_AIRED;
    public final UserMineRepositoryImpl tabStates = new UserMineRepositoryImpl();
    /**
     * The adapter receives a callback bound to this activity under the name cancelReservation.
     */
    public final ReservationAdapter adapter = new ReservationAdapter(
            new ReceiverCallbackDispatcher(1, this, UserMineReservationActivity.class, "cancelReservation",
                    "cancelReservation(Lcom/brivelix/user/impl/model/domain/UserMineLiveBook;)V", 0, 16)
    );

    /**
     * Tabs are added in this order, so TO_BE_AIRED becomes the first tab and the one selected
     * during creation.
     */
    public final List tabStatuses = Lists.listOf(new ReservationStatus[] {
            ReservationStatus.TO_BE_AIRED, ReservationStatus.HAVE_AIRED, ReservationStatus.CANCELED });
    /**
     * Holds the items of the current status. updateEmptyState reads whether it is empty, and
     * selectStatus clears it on every switch.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Page 1 is the first page; reloadForStatus resets the counter to it.
     */
    public int page = 1;
    public boolean loading;
    public boolean hasMore;
    public boolean initialized;
    public Job loadJob;

    static {
        STABLE = 0;
    }

    /**
     * A missing RefreshScheduler service means no dispatch. Any Throwable from lookup or dispatch is
     * swallowed, so a failed notification never reaches this page.
     */
    public static final void notifyLiveBookChanged(UserMineReservationActivity activity) {
        try {
            RefreshScheduler refresher = (RefreshScheduler) AsterManager.typeImage.getCapability(RefreshScheduler.class);
            if (refresher != null) {
                LifecycleEvent event = LifecycleEvent.LIVE_BOOK_CHANGED;
                ((HomeRefreshScheduler) refresher).scheduleRefresh(event);
            }
        } catch (Throwable e) {
            // 通知失败不影响当前页面。
        }
    }

    /**
     * Static helper that takes the activity. 0 is View.VISIBLE and 8 is View.GONE, so the empty
     * view shows exactly when items is empty.
     */
    public static final void updateEmptyState(UserMineReservationActivity activity) {
        boolean empty = activity.items.isEmpty();
        ReservationBinding viewBinding = activity.binding;
        View emptyView = (LinearLayout) viewBinding.empty;
        emptyView.setVisibility(empty ? 0 : 8);
        TextView emptyText = (TextView) activity.binding.emptyText;
        // Ordinals 0, 1 and 2 pick the to-be-aired, have-aired and canceled empty texts. For any
        // other ordinal, Unreachable.fail is called and the method returns before the cancel-all
        // button is touched.
        int ordinal = activity.currentStatus.ordinal();
        int textRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Unreachable.fail();
                    return;
                }
                textRes = R.string.user_mine_reservation_empty_canceled;
            } else {
                textRes = R.string.user_mine_reservation_empty_have_aired;
            }
        } else {
            textRes = R.string.user_mine_reservation_empty_to_be_aired;
        }
        emptyText.setText(activity.getString(textRes));
        // 只有“待开播”且列表非空时显示“取消全部”。
        boolean showCancelAll = activity.currentStatus == ReservationStatus.TO_BE_AIRED && !empty;
        ((TextView) activity.binding.cancelAll).setVisibility(showCancelAll ? 0 : 8);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityInitializer.initialize(this);
        View view = getLayoutInflater().inflate(R.layout.activity_user_mine_reservation, null, false);
        // id tracks the view being looked up so the final failure names the first missing one. For
        // example, if only the tab layout is absent, the message names user_reservation_tabs.
        int id = R.id.user_reservation_back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_reservation_back);
        if (back != null) {
            id = R.id.user_reservation_cancel_all;
            TextView cancelAll = (TextView) ViewBindings.findChildViewById(view, R.id.user_reservation_cancel_all);
            if (cancelAll != null) {
                id = R.id.user_reservation_empty;
                LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_reservation_empty);
                if (empty != null) {
                    id = R.id.user_reservation_empty_text;
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view,
                            R.id.user_reservation_empty_text);
                    if (emptyText != null) {
                        id = R.id.user_reservation_list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.user_reservation_list);
                        if (list != null) {
                            id = R.id.user_reservation_refresh;
                            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    R.id.user_reservation_refresh);
                            if (refresh != null) {
                                id = R.id.user_reservation_tabs;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view,
                                        R.id.user_reservation_tabs);
                                if (tabLayout != null) {
                                    LinearLayout root;
                                    // binding must exist before the listeners, the tab loop and
                                    // selectStatus, since all of them read it.
                                    binding = new ReservationBinding(root = (LinearLayout) view, back, cancelAll,
                                            empty, emptyText, list, refresh, tabLayout);
                                    setContentView(root);

                                    // 返回按钮：退出当前页面。
                                    ((ImageButton) binding.back).setOnClickListener(new ReservationClickListener(this, 0));

                                    // 列表刷新：下拉刷新重新拉取预约列表。
                                    ((SwipeRefreshLayout) binding.refresh)
                                            .setOnRefreshListener(new MultiCallbackAdapter(this, 26));

                                    // 取消全部按钮。
                                    ((TextView) binding.cancelAll)
                                            .setOnClickListener(new ReservationClickListener(this, 1));

                                    // 配置列表与加载更多。
                                    ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(this));
                                    ((RecyclerView) binding.list).setAdapter(adapter);
                                    ((RecyclerView) binding.list)
                                            .addOnScrollListener(new MineReservationScrollListener(this));

                                    // 初始化状态切换标签。
                                    for (ReservationStatus status : (List<ReservationStatus>) tabStatuses) {
                                        TabLayout tabs = (TabLayout) binding.tabs;
                                        TabLayout.Tab tab = tabs.newTab();
                                        // Same ordinal mapping as updateEmptyState, used here for
                                        // tab labels. An unexpected ordinal returns out of
                                        // onCreate, so the tab listener is never attached and no
                                        // load starts.
                                        int ordinal = status.ordinal();
                                        int textRes;
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                if (ordinal != 2) {
                                                    Unreachable.fail();
                                                    return;
                                                }
                                                textRes = R.string.user_mine_reservation_tab_canceled;
                                            } else {
                                                textRes = R.string.user_mine_reservation_tab_have_aired;
                                            }
                                        } else {
                                            textRes = R.string.user_mine_reservation_tab_to_be_aired;
                                        }
                                        String text = getString(textRes);
                                        TabLayout.Tab labeledTab = tab.setText(text);
                                        // Each tab is appended at the end, and only the one added
                                        // while the count is 0 is selected. So TO_BE_AIRED goes in
                                        // at index 0 and is selected, and the other two go in at 1
                                        // and 2 unselected.
                                        int tabCount = tabs.getTabCount();
                                        boolean noTabs = tabCount == 0;
                                        tabs.addTab(labeledTab, tabCount, noTabs);
                                    }
                                    ((TabLayout) binding.tabs)
                                            .addOnTabSelectedListener(new MineReservationTabListener(this));
                                    // The tab listener is added only after the loop, so selecting
                                    // the first tab while adding it reaches no listener. This
                                    // explicit call starts the initial load instead.
                                    selectStatus(ReservationStatus.TO_BE_AIRED);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the seven lookups returned null.
        Preconditions2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void reloadForStatus(ReservationStatus reservationStatus) {
        // Cancelling first stops a load for the previous status from finishing after the reset
        // below.
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Paging is reset so the new load starts from page 1, with more pages assumed available.
        loading = false;
        page = 1;
        hasMore = true;
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(true);
        ((LinearLayout) binding.empty).setVisibility(8);
        // The status is handed to the task when it is launched, and the job is kept so a later
        // reload can cancel it.
        loadJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTaskLambda(this, reservationStatus, null, 19), 3);
    }

    public final void selectStatus(ReservationStatus reservationStatus) {
        // Selecting the current status again while its load is still active does nothing, so a
        // running load is not restarted. For example, selecting TO_BE_AIRED again during the first
        // load returns here, while selecting it after that load has ended reloads.
        if (currentStatus == reservationStatus) {
            Job job = loadJob;
            if (job != null && job.isActive()) {
                return;
            }
        }
        this.currentStatus = reservationStatus;
        // Both the backing items and the adapter's list are cleared, so rows from the old status
        // are not shown while the new one loads.
        items.clear();
        adapter.submitList(EmptyLists.EMPTY);
        reloadForStatus(reservationStatus);
    }

    /**
     * Shows message i as an INFO-level toast through ToastHelper, using this activity as the
     * context.
     */
    public final void showToast(int i) {
        Handler handler = ToastHelper.handler;
        ToastHelper.show(this, i, StatusLevel.INFO);
    }
}
