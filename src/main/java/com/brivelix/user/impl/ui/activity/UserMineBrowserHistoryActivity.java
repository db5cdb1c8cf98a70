/*
 * Shows browsing-history entries in a two-column grid, filtered by an "all" tab plus course,
 * article and video tabs. onCreate looks up each required child view and either builds the binding
 * or fails with the first missing ID. It then wires the click listeners, grid spacing, adapter and
 * scroll listener, and calls selectContentType(null) to load the "all" view. selectContentType is
 * the single reset point: it records the type, empties items and the adapter, restyles the tabs,
 * cancels the previous job, resets the paging fields, hides the empty hint and launches a new
 * coroutine. That coroutine task and the scroll listener each receive this activity, whose public
 * fields are the state they can reach.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;

import unnamed.ActivityInitializer;
import unnamed.ActivityUserMineBrowserHistoryBinding;
import unnamed.BrowserHistoryClickListener;
import unnamed.BrowserHistoryScrollListener;
import unnamed.ContentAdapter;
import unnamed.ContentType;
import kotlinx.coroutines.Job;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTaskLambda;
import unnamed.EmptyListHolder;
import unnamed.ErrorThrower;
import unnamed.ObjectUtils;
import unnamed.ReceiverCallbackDispatcher;
import unnamed.SpacingItemDecoration;
import unnamed.UserMineRepositoryImpl;

/** 我的浏览历史。 */
public final class UserMineBrowserHistoryActivity extends AppCompatActivity {
    /**
     * Assigned 0 in the static initializer and not changed anywhere in this class.
     */
    public static final int STABLE;
    /**
     * One repository per activity instance, created when the activity object is constructed.
     */
    public final UserMineRepositoryImpl repository = new UserMineRepositoryImpl();
    /**
     * The dispatcher gets this activity, its class, the method name openContentDetail and its JVM
     * descriptor (one UserMineContentTarget argument, void return), which gives the adapter a
     * reference to that method of this activity.
     */
    public final ContentAdapter adapter = new ContentAdapter(new ReceiverCallbackDispatcher(1, this,
            UserMineBrowserHistoryActivity.class, "openContentDetail",
            "openContentDetail(Lcom/brivelix/user/impl/model/domain/UserMineContentTarget;)V", 0, 13));
    /**
     * Raw list of loaded entries; selectContentType clears it on every type change, and
     * updateEmptyView shows the hint exactly when it is empty.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Null until onCreate assigns it; every read below checks for null first and reports "binding"
     * through throwUninitializedPropertyAccess, with throw null ending the branch for the
     * compiler.
     */
    public ActivityUserMineBrowserHistoryBinding binding;
    /**
     * The current loading coroutine; selectContentType cancels it and stores a new one, so at most
     * one load started here is left uncancelled.
     */
    public Job job;
    /**
     * Null means the "all" tab; COURSE, ARTICLE and VIDEO select their matching tab.
     */
    public ContentType contentType;
    /**
     * Paging position, set back to 1 whenever the content type is (re)selected.
     */
    public int page = 1;
    /**
     * Cleared to false on each type change, together with page and hasMore.
     */
    public boolean loading;
    /**
     * Set to true on each type change, so a freshly selected tab starts out assuming more pages
     * exist.
     */
    public boolean hasMore;

    static {
        STABLE = 0;
    }

    /** Shows the empty hint only while no items are loaded. */
    public static final void updateEmptyView(UserMineBrowserHistoryActivity activity) {
        ActivityUserMineBrowserHistoryBinding current = activity.binding;
        // Calling this before onCreate has built the binding takes this branch instead of touching
        // the view.
        if (current == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        ((TextView) current.emptyView).setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        // Inflated with no parent and attachToRoot false; the view becomes the window content
        // later through setContentView(root).
        View view = getLayoutInflater().inflate(R.layout.activity_user_mine_browser_history, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the final
        // error names that view; for example, if the back button is found but the empty view is
        // not, the message names user_browser_history_empty.
        int missingId = R.id.user_browser_history_back;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.user_browser_history_back);
        if (backButton != null) {
            missingId = R.id.user_browser_history_empty;
            TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.user_browser_history_empty);
            if (emptyView != null) {
                missingId = R.id.user_browser_history_list;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.user_browser_history_list);
                if (listView != null) {
                    missingId = R.id.user_browser_history_tab_all;
                    TextView tabAll = (TextView) ViewBindings.findChildViewById(view, R.id.user_browser_history_tab_all);
                    if (tabAll != null) {
                        missingId = R.id.user_browser_history_tab_article;
                        TextView tabArticle = (TextView) ViewBindings.findChildViewById(view,
                                R.id.user_browser_history_tab_article);
                        if (tabArticle != null) {
                            missingId = R.id.user_browser_history_tab_course;
                            TextView tabCourse = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.user_browser_history_tab_course);
                            if (tabCourse != null) {
                                missingId = R.id.user_browser_history_tab_video;
                                TextView tabVideo = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.user_browser_history_tab_video);
                                if (tabVideo != null) {
                                    LinearLayout root;
                                    // The layout's root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    binding = new ActivityUserMineBrowserHistoryBinding(root = (LinearLayout) view,
                                            backButton, emptyView, listView, tabAll, tabArticle, tabCourse, tabVideo);
                                    setContentView(root);
                                    ActivityUserMineBrowserHistoryBinding backBinding = binding;
                                    if (backBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((ImageButton) backBinding.backButton).setOnClickListener(new BrowserHistoryClickListener(this, 0));
                                    ActivityUserMineBrowserHistoryBinding allBinding = binding;
                                    if (allBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((TextView) allBinding.tabAll).setOnClickListener(new BrowserHistoryClickListener(this, 1));
                                    ActivityUserMineBrowserHistoryBinding courseBinding = binding;
                                    if (courseBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((TextView) courseBinding.tabCourse).setOnClickListener(new BrowserHistoryClickListener(this, 2));
                                    ActivityUserMineBrowserHistoryBinding articleBinding = binding;
                                    if (articleBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((TextView) articleBinding.tabArticle).setOnClickListener(new BrowserHistoryClickListener(this, 3));
                                    ActivityUserMineBrowserHistoryBinding videoBinding = binding;
                                    if (videoBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((TextView) videoBinding.tabVideo).setOnClickListener(new BrowserHistoryClickListener(this, 4));
                                    // Converts dp to pixels for the spacing below; at density 2.0,
                                    // 10dp and 8dp become 20 and 16 pixels.
                                    float density = getResources().getDisplayMetrics().density;
                                    ActivityUserMineBrowserHistoryBinding layoutBinding = binding;
                                    if (layoutBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) layoutBinding.list).setLayoutManager(new GridLayoutManager(this, 2));
                                    ActivityUserMineBrowserHistoryBinding decorationBinding = binding;
                                    if (decorationBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) decorationBinding.list).addItemDecoration(new SpacingItemDecoration(
                                            kotlin.math.MathKt.roundToInt(10.0F * density), kotlin.math.MathKt.roundToInt(8.0F * density)));
                                    ActivityUserMineBrowserHistoryBinding adapterBinding = binding;
                                    if (adapterBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) adapterBinding.list).setAdapter(adapter);
                                    ActivityUserMineBrowserHistoryBinding scrollBinding = binding;
                                    if (scrollBinding == null) {
                                        ObjectUtils.throwUninitializedPropertyAccess("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) scrollBinding.list).addOnScrollListener(new BrowserHistoryScrollListener(this));
                                    // contentType is already null, but job is still null, so the
                                    // early return in selectContentType is skipped and the first
                                    // load starts.
                                    selectContentType(null);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is built from the resource name of
        // missingId.
        ErrorThrower.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The selected tab gets the brand color and every other tab the secondary text color,
     * alongside the view's selected state.
     */
    public final void setTabSelected(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(selected ? getColor(R.color.user_mine_brand) : getColor(R.color.user_mine_text_secondary));
    }

    public final void selectContentType(ContentType nextType) {
        // Returns early only while a load for the same type is still active; re-tapping a tab
        // after its load finished or was cancelled clears the list and reloads it.
        if (contentType == nextType) {
            Job runningJob = job;
            if (runningJob != null && runningJob.isActive()) {
                return;
            }
        }
        contentType = nextType;
        // Both the backing list and the adapter are emptied, so entries of the old type stop
        // showing while the new type loads.
        items.clear();
        adapter.submitList(EmptyListHolder.INSTANCE);
        ActivityUserMineBrowserHistoryBinding allBinding = binding;
        if (allBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        // The "all" tab counts as selected exactly when contentType is null.
        setTabSelected((TextView) allBinding.tabAll, contentType == null);
        ActivityUserMineBrowserHistoryBinding courseBinding = binding;
        if (courseBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        setTabSelected((TextView) courseBinding.tabCourse, contentType == ContentType.COURSE);
        ActivityUserMineBrowserHistoryBinding articleBinding = binding;
        if (articleBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        setTabSelected((TextView) articleBinding.tabArticle, contentType == ContentType.ARTICLE);
        ActivityUserMineBrowserHistoryBinding videoBinding = binding;
        if (videoBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        setTabSelected((TextView) videoBinding.tabVideo, contentType == ContentType.VIDEO);
        // Cancels the prior load so it no longer runs alongside the one launched below.
        Job previousJob = job;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // Paging restarts from the first page for the newly selected type.
        page = 1;
        loading = false;
        hasMore = true;
        ActivityUserMineBrowserHistoryBinding emptyBinding = binding;
        if (emptyBinding == null) {
            ObjectUtils.throwUninitializedPropertyAccess("binding");
            throw null;
        }
        ((TextView) emptyBinding.emptyView).setVisibility(View.GONE);
        // Launched in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed; the task receives this activity and the requested type.
        job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new CoroutineTaskLambda(this, nextType, null, 15), 3);
    }
}
