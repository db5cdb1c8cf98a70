/*
 * Click listener for a feedback record row that reports the click to the tracking SDK and then
 * calls the owning holder's callback with the record and a boolean chosen by flag.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class CheckedClickListener implements View.OnClickListener {
    public final int flag;
    public final FeedbackRecordViewHolder owner;
    public final MineFeedbackRecord item;

    public CheckedClickListener(FeedbackRecordViewHolder owner, MineFeedbackRecord item, int flag) {
        this.flag = flag;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Flag 0 passes false; any other flag value passes true.
        switch (flag) {
            case 0:
                FTAutoTrack.trackViewOnClick(it);
                owner.callback.invoke(item, false);
                break;
            default:
                FTAutoTrack.trackViewOnClick(it);
                owner.callback.invoke(item, true);
                break;
        }
    }
}
