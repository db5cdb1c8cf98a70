/*
 * Click listener for the feedback list's top bar. Kind 0 closes the list activity, and any other
 * kind starts the submit activity on top of it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * The feedback list's top bar: kind 0 goes back, any other kind opens the feedback form.
 */
public final class FeedbackListClickListener implements View.OnClickListener {
    public final UserMineFeedbackListActivity activity;
    public final int kind;

    public FeedbackListClickListener(UserMineFeedbackListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported to FTAutoTrack before either action, so both kinds are tracked.
        FTAutoTrack.trackViewOnClick(view);
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            // The list activity stays on the back stack, so returning from the form shows the list
            // again.
            this.activity.startActivity(new Intent(this.activity, UserMineFeedbackSubmitActivity.class));
        }
    }
}
