/*
 * Lists feedback records in a RecyclerView inside a SwipeRefreshLayout, with an empty-state
 * placeholder, and opens a record's detail screen with its id and an evaluate flag. onCreate binds
 * the views, wires the back, add, refresh and scroll listeners, and then calls reloadFeedback for
 * the first load. onResume reloads on every later return to the screen. reloadFeedback cancels any
 * running load, resets paging to page 1 and starts a new coroutine job, which it keeps in loadJob.
 * The records list, page, hasMore and the loading flags are public state kept across loads, and
 * updateEmptyState reads records to show or hide the placeholder.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.ArrayList;

import unnamed.ActivityInitializer;
import unnamed.Cancellable;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineTask;
import unnamed.DateFormatCache;
import unnamed.FeedbackListClickListener;
import unnamed.FeedbackRecordAdapter;
import unnamed.FeedbackRepository;
import unnamed.FeedbackScrollListener;
import unnamed.FormatterSupplier;
import kotlinx.coroutines.Job;
import unnamed.LayoutBinding;
import unnamed.MineFeedbackRecord;
import unnamed.MultiCallbackAdapter;
import unnamed.NetworkBridge;
import unnamed.ObjectUtils;
import unnamed.OpenFeedbackDetailReference;
import unnamed.Preconditions2;
import unnamed.UpdateDialogBinding;

public final class UserMineFeedbackListActivity extends AppCompatActivity {
  public static final DateFormatCache config = new DateFormatCache(new FormatterSupplier(5), 5);

  public UpdateDialogBinding binding;

  /**
   * Holds the job of the load that is in flight, so the next reloadFeedback can cancel it before
   * starting another.
   */
  public Job loadJob;

  public boolean loadingMore;

  public boolean reloading;

  /**
   * Starts true because onCreate already calls reloadFeedback. onResume clears it once, so each
   * later resume, such as coming back from the detail page, reloads the list.
   */
  public boolean skipNextResume = true;

  public final NetworkBridge pagingHelper = new NetworkBridge(10);

  /**
   * The adapter is built with a reference whose descriptor names
   * openFeedbackDetail(MineFeedbackRecord, boolean), the method defined below.
   */
  public final FeedbackRecordAdapter adapter = new FeedbackRecordAdapter(new OpenFeedbackDetailReference(2, this,
      com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity.class, "openFeedbackDetail",
      "openFeedbackDetail(Lcom/brivelix/user/impl/model/domain/UserMineFeedbackRecord;Z)V", 0, 4));

  /**
   * Rows held for the list. updateEmptyState shows the placeholder exactly when this is empty.
   */
  public final ArrayList<Object> records = new ArrayList<>();

  public final FeedbackRepository repository = new FeedbackRepository();

  /**
   * Whether the backend may hold another page after the loaded ones.
   */
  public boolean hasMore;

  /**
   * Page index that starts at 1. reloadFeedback puts it back to 1 before each full reload.
   */
  public int page = 1;

  public final void reloadFeedback() {
    // The earlier job is cancelled before the page and flags are reset for the fresh load.
    Job previousJob = loadJob;
    if (previousJob != null) {
      previousJob.cancel(null);
    }

    page = 1;
    loadingMore = false;
    // Marks this as a full reload rather than a next-page load.
    reloading = true;
    UpdateDialogBinding b = binding;
    if (b != null) {
      ((SwipeRefreshLayout) b.refresh)
          .setRefreshing(true);
      b = binding;
      // The empty placeholder is removed (GONE, 8) while the reload runs. updateEmptyState decides
      // again from records.
      if (b != null) {
        ((LayoutBinding) b.empty).root
            .setVisibility(8);
        // The job runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed. It is stored in loadJob so the next reload can cancel it.
        loadJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
            new CoroutineTask(20, this), 3);
        return;
      }
    }
    // Reached only while binding is still null, that is, when this is called before onCreate has
    // assigned it.
    ObjectUtils.throwNotInitialized("binding");
    throw null;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityInitializer.initialize(this);
    View root = getLayoutInflater().inflate(R.layout.activity_user_mine_feedback_list, null, false);
    // missingId always holds the id of the lookup in progress, and each success moves it on to the
    // next id. If any lookup returns null, the message at the end names that view; for example, a
    // missing refresh layout reports user_feedback_list_refresh.
    int missingId = R.id.user_feedback_list;
    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, R.id.user_feedback_list);
    if (list != null) {
      missingId = R.id.user_feedback_list_add;
      TextView add = (TextView) ViewBindings.findChildViewById(root, R.id.user_feedback_list_add);
      if (add != null) {
        missingId = R.id.user_feedback_list_back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_feedback_list_back);
        if (back != null) {
          missingId = R.id.user_feedback_list_empty;
          View emptyView = ViewBindings.findChildViewById(root, R.id.user_feedback_list_empty);
          if (emptyView != null) {
            LayoutBinding empty = new LayoutBinding((LinearLayout) emptyView, 2);
            missingId = R.id.user_feedback_list_refresh;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root,
                R.id.user_feedback_list_refresh);
            if (refresh != null) {
              RelativeLayout rootLayout;
              // binding is built only after all five views have been found.
              binding = new UpdateDialogBinding(rootLayout = (RelativeLayout) root, list, add, back, empty, refresh, 2);
              setContentView(rootLayout);
              UpdateDialogBinding b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((ImageButton) b.back)
                  .setOnClickListener(new FeedbackListClickListener(this, 0));
              b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((SwipeRefreshLayout) b.refresh)
                  .setOnRefreshListener(new MultiCallbackAdapter(this, 22));
              b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((TextView) b.add)
                  .setOnClickListener(new FeedbackListClickListener(this, 1));
              b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((RecyclerView) b.list)
                  .setLayoutManager(new LinearLayoutManager(this));
              b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((RecyclerView) b.list)
                  .setAdapter(adapter);
              b = binding;
              if (b == null) {
                ObjectUtils.throwNotInitialized("binding");
                throw null;
              }
              ((RecyclerView) b.list)
                  .addOnScrollListener(new FeedbackScrollListener(this));
              // Starts the first load. skipNextResume is still true, so the onResume that follows
              // does not load again.
              reloadFeedback();
              return;
            }
          }
        }
      }
    }
    Preconditions2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The first resume follows onCreate, which has already started loading.
    if (skipNextResume) {
      skipNextResume = false;
    } else {
      reloadFeedback();
    }
  }

  /**
   * Opens the record's detail page (its id as feedback_id); from the row's rate action
   * (evaluate) the detail page offers the rating.
   */
  public final void openFeedbackDetail(MineFeedbackRecord record, boolean evaluate) {
    Intent intent = new Intent(this, UserMineFeedbackDetailActivity.class);
    intent.putExtra("feedback_id", record.id);
    intent.putExtra("feedback_evaluate", evaluate);
    startActivity(intent);
  }

  /**
   * Shows the placeholder (VISIBLE, 0) when records is empty and removes it from layout (GONE, 8)
   * otherwise. Like reloadFeedback, it needs onCreate to have set binding.
   */
  public static final void updateEmptyState(UserMineFeedbackListActivity activity) {
    UpdateDialogBinding b = activity.binding;
    if (b != null) {
      ((LayoutBinding) b.empty).root
          .setVisibility(activity.records.isEmpty() ? 0 : 8);
    } else {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
  }
}
