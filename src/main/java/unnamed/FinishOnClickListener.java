/*
 * Closes the EarnResultActivity it was built with whenever the view it listens to is clicked. It
 * first reports the click through FTAutoTrack.trackViewOnClick. Type 0 and every other type value
 * run the same two steps, so the listener behaves the same whatever type it was given.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.brivelix.earn.impl.ui.activity.EarnResultActivity;
import com.ft.sdk.FTAutoTrack;

public final class FinishOnClickListener implements View.OnClickListener {
    public final int type;
    public final EarnResultActivity activity;

    public FinishOnClickListener(EarnResultActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.type) {
            case 0: {
                int marker = EarnResultActivity.INITIAL_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                activity.finish();
                return;
            }
            default: {
                int marker = EarnResultActivity.INITIAL_VALUE;
                FTAutoTrack.trackViewOnClick(view);
                activity.finish();
                return;
            }
        }
    }
}
