/*
 * Shows feedback records in a RecyclerView, one row per MineFeedbackRecord in items.
 * onCreateViewHolder inflates the row layout and checks that six child views exist. It wraps them
 * in a binding held by a FeedbackRecordViewHolder together with the shared callback.
 * onBindViewHolder fills that binding from the record at the given position: a time, the
 * description, a colored status, and either a detail or an evaluate action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;
import com.wh.yuyabo.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function2;

public final class FeedbackRecordAdapter extends RecyclerView.Adapter {
    /**
     * Not invoked here; it is handed unchanged to every view holder created.
     */
    public final Function2 callback;
    /**
     * Read by position in onBindViewHolder, so every element must be a MineFeedbackRecord;
     * getItemCount reports its size directly.
     */
    public final ArrayList items;

    public FeedbackRecordAdapter(final Function2 feedbackCallback) {
        this.callback = feedbackCallback;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedbackRecordViewHolder viewHolder = (FeedbackRecordViewHolder) holder;
        MineFeedbackRecord record = (MineFeedbackRecord) this.items.get(position);
        FeedbackStatus status = record.status;
        DeviceParamsProvider binding = viewHolder.binding;
        View root = (ConstraintLayout) binding.store;
        View evaluateView = (TextView) binding.extras;
        View detailView = (TextView) binding.handler;
        TextView statusView = (TextView) binding.source;
        Context context = root.getContext();
        TextView timeView = (TextView) binding.builder;
        DateFormatCache dateFormats = UserMineFeedbackListActivity.config;
        Long createTime = record.createTime;
        String timeText;
        // A null createTime gives an empty time label.
        if (createTime != null) {
            long millis = createTime;
            // Values below 1e11 are taken as seconds and converted to milliseconds.
            if (millis < 100000000000L) {
                // Example: 12,345 is below the threshold and becomes 12,345,000, while a value at
                // or above 100,000,000,000 passes through unchanged.
                millis *= 1000L;
            }
            // The formatter comes from the shared config on UserMineFeedbackListActivity. If get()
            // returns null, or formatting yields null, the label falls back to an empty string.
            DateFormat format = (SimpleDateFormat) UserMineFeedbackListActivity.config.get();
            if (format != null) {
                timeText = format.format(new Date(millis));
            } else {
                timeText = null;
            }
            if (timeText == null) {
                timeText = "";
            }
        } else {
            timeText = "";
        }
        timeView.setText(timeText);
        ((TextView) binding.settings).setText(record.description);
        // The status gives both a string resource and a color resource, and the color is resolved
        // against the row's context. The actions row after this is set visible (0) on every bind,
        // because a recycled row keeps whatever visibility it had before.
        statusView.setText(status.textResId);
        statusView.setTextColor(context.getColor(status.colorResId));
        ((LinearLayout) binding.host).setVisibility(0);
        int canEvaluate;
        // Evaluation is offered only when the status is PROCESSED and the record allows it. Then
        // the evaluate button shows and detail is hidden (8 is GONE); otherwise it is the reverse,
        // so exactly one of the two is visible.
        if (status == FeedbackStatus.PROCESSED && record.allowEvaluation) {
            canEvaluate = 1;
        } else {
            canEvaluate = 0;
        }
        detailView.setVisibility(canEvaluate != 0 ? 8 : 0);
        evaluateView.setVisibility(canEvaluate != 0 ? 0 : 8);
        // Fresh listeners are set on every bind so they hold the current record rather than one
        // from an earlier use of the row. The last argument is the only difference between them: 0
        // for detail, 1 for evaluate.
        detailView.setOnClickListener(new CheckedClickListener(viewHolder, record, 0));
        evaluateView.setOnClickListener(new CheckedClickListener(viewHolder, record, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_user_mine_feedback_record, viewGroup, false);
        // missingId is moved on before each lookup, so when a lookup returns null it still names
        // the view not found; lookups stop at the first missing view.
        int missingId = R.id.user_feedback_record_actions;
        LinearLayout actions = (LinearLayout) ViewBindings.findChildViewById(view, R.id.user_feedback_record_actions);
        if (actions != null) {
            missingId = R.id.user_feedback_record_content;
            TextView content = (TextView) ViewBindings.findChildViewById(view, R.id.user_feedback_record_content);
            if (content != null) {
                missingId = R.id.user_feedback_record_detail;
                TextView detail = (TextView) ViewBindings.findChildViewById(view, R.id.user_feedback_record_detail);
                if (detail != null) {
                    missingId = R.id.user_feedback_record_evaluate;
                    TextView evaluate = (TextView) ViewBindings.findChildViewById(view, R.id.user_feedback_record_evaluate);
                    if (evaluate != null) {
                        missingId = R.id.user_feedback_record_status;
                        TextView status = (TextView) ViewBindings.findChildViewById(view,
                                R.id.user_feedback_record_status);
                        if (status != null) {
                            missingId = R.id.user_feedback_record_time;
                            TextView time = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.user_feedback_record_time);
                            if (time != null) {
                                // Binding arguments in order: root, actions, content, detail,
                                // evaluate, status, time.
                                DeviceParamsProvider binding = new DeviceParamsProvider((ConstraintLayout) view, actions, content, detail, evaluate, status, time);
                                return new FeedbackRecordViewHolder(binding, this.callback);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of missingId.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
