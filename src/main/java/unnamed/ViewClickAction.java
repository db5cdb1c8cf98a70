package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

/**
 * A click on the home header's living card (kind 8): opens that live room through the header's
 * live handler.
 */
public final class ViewClickAction implements View.OnClickListener {
    public final int kind;
    public final LiveHeaderAdapter adapter;
    public final HomeLive room;

    public ViewClickAction(int kind, LiveHeaderAdapter adapter, HomeLive room) {
        this.kind = kind;
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        adapter.replayBinding.invoke(room);
    }
}
