package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * The detail (kind 0) and evaluate (kind 1) actions of a feedback record row: both open the record
 * through the list's callback, telling whether it opens for evaluation.
 */
public final class FeedbackRecordClickListener implements View.OnClickListener {
    public final FeedbackRecordViewHolder holder;
    public final Object record;
    public final int kind;

    public FeedbackRecordClickListener(FeedbackRecordViewHolder holder, Object record, int kind) {
        this.holder = holder;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        this.holder.callback.invoke(this.record, this.kind == 1);
    }
}
