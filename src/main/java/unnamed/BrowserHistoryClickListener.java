/*
 * Click handler for the browse-history screen that maps a fixed tab code to an action on the
 * activity. Code 0 closes the screen, 1 clears the content-type filter, 2 selects course, 3
 * selects article, and every other value selects video. Each branch reports the click to
 * FTAutoTrack before acting.
 */
package unnamed;

import android.view.View;

import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity;
import com.ft.sdk.FTAutoTrack;

public final class BrowserHistoryClickListener implements View.OnClickListener {
    public final int tabType;
    public final UserMineBrowserHistoryActivity activity;

    public BrowserHistoryClickListener(UserMineBrowserHistoryActivity userMineBrowserHistoryActivity, int i) {
        this.tabType = i;
        this.activity = userMineBrowserHistoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.tabType;
        UserMineBrowserHistoryActivity userMineBrowserHistoryActivity = this.activity;
        switch (i) {
            case 0:
                int closeFlag = UserMineBrowserHistoryActivity.STABLE;
                // The click is tracked before finish() so that it is recorded before the activity
                // starts closing.
                FTAutoTrack.trackViewOnClick(view);
                userMineBrowserHistoryActivity.finish();
                return;
            case 1:
                int allFlag = UserMineBrowserHistoryActivity.STABLE;
                FTAutoTrack.trackViewOnClick(view);
                // A null content type means no filter, which is the all tab.
                userMineBrowserHistoryActivity.selectContentType(null);
                return;
            case 2:
                int courseFlag = UserMineBrowserHistoryActivity.STABLE;
                FTAutoTrack.trackViewOnClick(view);
                userMineBrowserHistoryActivity.selectContentType(ContentType.COURSE);
                return;
            case 3:
                int articleFlag = UserMineBrowserHistoryActivity.STABLE;
                FTAutoTrack.trackViewOnClick(view);
                userMineBrowserHistoryActivity.selectContentType(ContentType.ARTICLE);
                return;
            // Any code outside 0 to 3, including negative ones, lands here and selects video.
            default:
                int videoFlag = UserMineBrowserHistoryActivity.STABLE;
                FTAutoTrack.trackViewOnClick(view);
                userMineBrowserHistoryActivity.selectContentType(ContentType.VIDEO);
                return;
        }
    }
}
