/*
 * Shows one feedback record and lets the user rate it. onCreate binds the views, reads the record
 * id and the rate flag from the intent, wires the rate action and launches a task on the lifecycle
 * scope. bindDetail fills the views from a UserFeedbackDetailResp and decides whether the stars
 * can be changed, setLoading toggles the spinner, and showToast reports outcomes. The fields and
 * these methods are public, so code outside the class, such as evaluateFeedback, can use the
 * repository, the id and the toast. Both coroutines run on the lifecycle scope, so they are
 * cancelled when the activity is destroyed.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.wh.yuyabo.R;

import java.text.DateFormat;
import java.util.Date;

import unnamed.CoroutineLauncher;
import unnamed.DateFormatCache;
import unnamed.FeedbackRepository;
import unnamed.FormatterSupplier;
import unnamed.ResumableTask;
import unnamed.StatusLevel;
import unnamed.ToastHelper;
import unnamed.UserFeedbackDetailResp;

/**
 * One feedback record of the user (opened from the feedback list or a web page with the
 * "feedback_id" extra): what was reported, when, its state and the reply.
 */
public final class UserMineFeedbackDetailActivity extends AppCompatActivity {
  /**
   * Static, so one cache serves every instance; bindDetail casts what it returns to a DateFormat
   * to print the creation time.
   */
  public static final DateFormatCache DATE_FORMAT = new DateFormatCache(new FormatterSupplier(4), 4);

  public final FeedbackRepository feedbackRepository = new FeedbackRepository();

  /**
   * Stays 0 when the intent has no "feedback_id" extra; evaluateFeedback sends this id with the
   * rating.
   */
  public long feedbackId;

  public ProgressBar loading;

  public TextView description;

  public TextView contact;

  public TextView time;

  public TextView status;

  public TextView reply;

  /** Opened from the row's rate action: the rating shows while the record has none. */
  public boolean evaluate;

  public RatingBar rating;

  public View evaluateAction;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_mine_feedback_detail);
    ((ImageButton) findViewById(R.id.user_feedback_detail_back)).setOnClickListener(v -> finish());
    loading = findViewById(R.id.user_feedback_detail_loading);
    description = findViewById(R.id.user_feedback_detail_description);
    contact = findViewById(R.id.user_feedback_detail_contact);
    time = findViewById(R.id.user_feedback_detail_time);
    status = findViewById(R.id.user_feedback_detail_status);
    reply = findViewById(R.id.user_feedback_detail_reply);
    rating = findViewById(R.id.user_feedback_detail_rating);
    evaluateAction = findViewById(R.id.user_feedback_detail_evaluate);
    feedbackId = getIntent().getLongExtra("feedback_id", 0L);
    evaluate = getIntent().getBooleanExtra("feedback_evaluate", false);
    // The chosen stars (1 to 5) are sent as the record's satisfaction.
    evaluateAction.setOnClickListener(v -> CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
        UserMineFeedbackEvaluationKt.evaluateFeedback(this, Math.max(1, Math.round(rating.getRating()))), 3));
    // A second coroutine on the same scope; it can run at the same time as a rate action started
    // from the click listener above.
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ResumableTask(21, this, null), 3);
  }

  public static final void setLoading(UserMineFeedbackDetailActivity activity, boolean shown) {
    activity.loading.setVisibility(shown ? View.VISIBLE : View.GONE);
  }

  public static final void bindDetail(UserMineFeedbackDetailActivity activity, UserFeedbackDetailResp detail) {
    activity.description.setText(detail.getDescription());
    // The contact falls back to the phone number only when getContact() is null.
    activity.contact.setText(detail.getContact() != null ? detail.getContact() : detail.getPhone());
    Long createTime = detail.getCreateTime();
    // A missing creation time leaves the field empty instead of showing the epoch; Date reads the
    // value as epoch milliseconds.
    activity.time.setText(createTime == null ? "" : ((DateFormat) DATE_FORMAT.get()).format(new Date(createTime)));
    // Only a status of TRUE reads as processed; both false and null show pending.
    activity.status.setText(Boolean.TRUE.equals(detail.getStatus()) ? R.string.user_mine_feedback_status_processed : R.string.user_mine_feedback_status_pending);
    activity.reply.setText(detail.getRemark());
    // A given rating is shown fixed; without one, the rate action offers the stars.
    Integer satisfaction = detail.getSatisfactionEvaluation();
    // Example: opened with evaluate true and no satisfaction, rate is true, so the stars show, can
    // be changed and the action appears; opened without the flag and with no rating, the stars and
    // the action both stay hidden.
    boolean rate = activity.evaluate && satisfaction == null;
    activity.rating.setVisibility(rate || satisfaction != null ? View.VISIBLE : View.GONE);
    // Read-only whenever the page is not rating, so a stored value such as 4 cannot be changed by
    // touch.
    activity.rating.setIsIndicator(!rate);
    if (satisfaction != null) {
      activity.rating.setRating(satisfaction);
    }
    activity.evaluateAction.setVisibility(rate ? View.VISIBLE : View.GONE);
  }

  /**
   * evaluateFeedback calls this for its success and failure messages.
   */
  public final void showToast(int resId) {
    ToastHelper.show(this, resId, StatusLevel.INFO);
  }
}
