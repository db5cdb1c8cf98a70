package unnamed;

import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineCollectionActivity;
import com.ft.sdk.FTAutoTrack;

/** Clicks of the favorites page: 0 back, 1 article tab, 2 video tab, 3 course tab. */
public final class CollectionClickListener implements View.OnClickListener {
    public final UserMineCollectionActivity activity;
    public final int kind;

    public CollectionClickListener(UserMineCollectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.selectContentType(ContentType.ARTICLE);
                return;
            case 2:
                this.activity.selectContentType(ContentType.VIDEO);
                return;
            default:
                this.activity.selectContentType(ContentType.COURSE);
                return;
        }
    }
}
