package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * Records the click, then enters the live room of item through the popup dialog. Both branches run the same two calls, so
 * kind does not change behavior.
 */
public final class TrackedClickListener4 implements View.OnClickListener {
    public final int kind;
    public final LivePopupDialog presenter;
    public final LivePopupSummary item;

    public TrackedClickListener4(LivePopupDialog livePopupController, LivePopupSummary livePopupSummary, int i) {
        this.kind = i;
        this.presenter = livePopupController;
        this.item = livePopupSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.presenter.enterLiveRoom(this.item);
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.presenter.enterLiveRoom(this.item);
                return;
        }
    }
}
