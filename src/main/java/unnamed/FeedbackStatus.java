/*
 * Feedback states, each pairing a label string resource with a colour resource for showing that
 * state.
 */
package unnamed;

import com.wh.yuyabo.R;

public enum FeedbackStatus {
    PENDING(R.string.user_mine_feedback_status_pending, R.color.user_mine_brand),
    PROCESSED(R.string.user_mine_feedback_status_processed, R.color.user_mine_feedback_processed);

    public final int textResId;
    public final int colorResId;

    FeedbackStatus(int textResId, int colorResId) {
        this.textResId = textResId;
        this.colorResId = colorResId;
    }
}
