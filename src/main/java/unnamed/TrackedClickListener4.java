package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * Records the click, then passes item to the controller. Both branches run the same two calls, so
 * kind does not change behavior.
 */
public final class TrackedClickListener4 implements View.OnClickListener {
    public final int kind;
    public final LivePopupController presenter;
    public final LivePopupSummary item;

    public TrackedClickListener4(LivePopupController livePopupController, LivePopupSummary livePopupSummary, int i) {
        this.kind = i;
        this.presenter = livePopupController;
        this.item = livePopupSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FTAutoTrack.trackViewOnClick(view);
                this.presenter.onItemClick(this.item);
                return;
            default:
                FTAutoTrack.trackViewOnClick(view);
                this.presenter.onItemClick(this.item);
                return;
        }
    }
}
