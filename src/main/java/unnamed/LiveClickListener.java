package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * A click on the live popup's card (kind 0) or its enter button (kind 1): both enter the room.
 */
public final class LiveClickListener implements View.OnClickListener {
    public final LivePopupDialog dialog;
    public final LivePopupSummary summary;
    public final int kind;

    public LiveClickListener(LivePopupDialog dialog, LivePopupSummary summary, int kind) {
        this.dialog = dialog;
        this.summary = summary;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        dialog.enterLiveRoom(summary);
    }
}
