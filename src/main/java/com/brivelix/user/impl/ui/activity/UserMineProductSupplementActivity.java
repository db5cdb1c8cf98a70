/*
 * Builds the product list screen from its inflated layout, and fails with the missing view's
 * resource name if any required child is absent. onCreate wires the back, refresh and scroll
 * listeners, then calls loadFirstPage. loadFirstPage cancels any running loadJob, resets page,
 * hasMore and loading, and launches a new coroutine in the lifecycle scope. The jobs held by
 * loadJob and by the adapter's bound holders are cancelled in onDestroy before the activity is
 * torn down. updateEmptyView toggles the empty placeholder from the products list.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import unnamed.ActivityInitializer;
import unnamed.ClickHandler3;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineTask;
import unnamed.ReceiverCallbackDispatcher;
import kotlinx.coroutines.Job;
import unnamed.MultiCallbackAdapter;
import unnamed.OaidDispatcher;
import unnamed.Preconditions2;
import unnamed.ProductViewHolder;
import unnamed.ProductScrollListener;
import unnamed.ProductSupplementAdapter;
import unnamed.ProductSupplementBinding;
import unnamed.TitleValueBinding;
import unnamed.StatusLevel;
import unnamed.ToastHelper;

public final class UserMineProductSupplementActivity extends AppCompatActivity {
    public static final int UNSET_INDEX = -1;
    public static final int STABLE;

    /**
     * 补充中商品列表页：负责状态为“补充中”的商品展示与跳转。
     */
    public ProductSupplementBinding binding;
    public boolean loading;
    public boolean hasMore;
    public Job loadJob;
    public final OaidDispatcher repository = new OaidDispatcher(15);
    /**
     * The adapter is built on the activity's lifecycle scope, so coroutines it launches there are
     * cancelled when the activity is destroyed. Its second argument is a callback bound to this
     * activity under the name openProductDetail.
     */
    public final ProductSupplementAdapter adapter = new ProductSupplementAdapter(
            LifecycleOwnerKt.getLifecycleScope(this),
            new ReceiverCallbackDispatcher(1, this, UserMineProductSupplementActivity.class, "openProductDetail",
                    "openProductDetail(Lcom/brivelix/user/impl/model/domain/UserMineProduct;)V", 0, 15)
    );

    /**
     * Raw list read by updateEmptyView; an empty list means the placeholder is shown.
     */
    public final ArrayList products = new ArrayList();
    /**
     * The page counter starts at 1, and loadFirstPage sets it back to 1.
     */
    public int page = 1;

    static {
        STABLE = 0;
    }

    /**
     * Static helper that takes the activity. 0 is View.VISIBLE and 8 is View.GONE, so with zero
     * products the placeholder shows, and with, say, 3 products it is hidden.
     */
    public static final void updateEmptyView(UserMineProductSupplementActivity activity) {
        ProductSupplementBinding viewBinding = activity.binding;
        ((TitleValueBinding) viewBinding.empty).rootView.setVisibility(activity.products.isEmpty() ? 0 : 8);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityInitializer.initialize(this);
        View view = getLayoutInflater().inflate(R.layout.activity_user_mine_product_supplement, null, false);
        // id always holds the resource of the view being looked up next, so when a lookup returns
        // null the failure message at the end names exactly that view. For example, a missing list
        // reports user_product_supplement_list.
        int id = R.id.user_product_supplement_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_product_supplement_back);
        if (backButton != null) {
            id = R.id.user_product_supplement_empty;
            View emptyView = ViewBindings.findChildViewById(view, R.id.user_product_supplement_empty);
            if (emptyView != null) {
                TitleValueBinding emptyBinding = new TitleValueBinding((LinearLayout) emptyView, 3);
                id = R.id.user_product_supplement_list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view,
                        R.id.user_product_supplement_list);
                if (list != null) {
                    id = R.id.user_product_supplement_refresh;
                    SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                            R.id.user_product_supplement_refresh);
                    if (refresh != null) {
                        LinearLayout root;
                        // The root is the inflated view itself, cast to LinearLayout. binding must
                        // be set before any listener or loadFirstPage runs, because they all read
                        // it.
                        binding = new ProductSupplementBinding(root = (LinearLayout) view, backButton, emptyBinding,
                                list, refresh, 0);
                        setContentView(root);

                        // 返回按钮：退出当前页面。
                        ((ImageButton) binding.backButton).setOnClickListener(new ClickHandler3(this, 27));

                        // 下拉刷新：重新加载第一页。
                        ((SwipeRefreshLayout) binding.refresh).setOnRefreshListener(new MultiCallbackAdapter(this, 25));

                        // 配置列表与适配器，并绑定滚动加载。
                        ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.list).setAdapter(adapter);
                        ((RecyclerView) binding.list).addOnScrollListener(new ProductScrollListener(this));
                        // Runs last so the list, adapter and refresh view are all in place before
                        // the first load turns the spinner on.
                        loadFirstPage();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the resource name comes from
        // the id left by the most recent assignment.
        Preconditions2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // The page load is cancelled first so it cannot touch views after they are torn down.
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Each holder may own a job. Cancelling and nulling each one, then clearing the set,
        // leaves no holder with a running job.
        LinkedHashSet holders = adapter.boundHolders;
        for (ProductViewHolder productItemHolder : (LinkedHashSet<ProductViewHolder>) holders) {
            Job itemJob = productItemHolder.job;
            if (itemJob != null) {
                itemJob.cancel(null);
            }
            productItemHolder.job = null;
        }
        holders.clear();
        ((RecyclerView) binding.list).setAdapter(null);
        super.onDestroy();
    }

    public final void loadFirstPage() {
        // Cancelling the previous job keeps an older load from finishing after the state below has
        // been reset.
        Job job = loadJob;
        if (job != null) {
            job.cancel(null);
        }
        // Paging is reset to a fresh start at page 1, with more pages assumed available.
        loading = false;
        page = 1;
        hasMore = true;
        ((SwipeRefreshLayout) binding.refresh).setRefreshing(true);
        ((TitleValueBinding) binding.empty).rootView.setVisibility(8);
        // The job is kept so a later reload or onDestroy can cancel it.
        loadJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTask(22, this), 3);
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
