/*
 * Click listener tied to a BrivelixWebActivity, where the mode chosen at construction picks the
 * action: mode 0 steps back through the activity's navigation or finishes it, and any other mode
 * finishes it at once.
 */
package unnamed;

import android.view.View;

import com.brivelix.web.ui.activity.BrivelixWebActivity;

public final class BrivelixWebClickListener implements View.OnClickListener {
    /**
     * Only 0 selects navigateBackOrFinish; every other value, negatives included, selects finish.
     */
    public final int mode;
    public final BrivelixWebActivity activity;

    public BrivelixWebClickListener(BrivelixWebActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BrivelixWebActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    long[] retryDelays = BrivelixWebActivity.RETRY_DELAYS;
                    activity.navigateBackOrFinish();
                    return;
                }
            default:
                {
                    long[] retryDelays = BrivelixWebActivity.RETRY_DELAYS;
                    activity.finish();
                    return;
                }
        }
    }
}
