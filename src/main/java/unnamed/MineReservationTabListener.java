/*
 * Tab selection listener for the reservation list screen. Each selection is tracked, and the tab's
 * position then picks a reservation status from the activity's status list, which the activity is
 * told to select. Unselect and reselect do nothing.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.ft.sdk.FTAutoTrack;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class MineReservationTabListener implements TabLayout.OnTabSelectedListener {
    public final UserMineReservationActivity activity;

    public MineReservationTabListener(UserMineReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        List statuses;
        FTAutoTrack.trackTabLayoutSelected(tab);
        UserMineReservationActivity userMineReservationActivity = this.activity;
        statuses = userMineReservationActivity.tabStatuses;
        // A null tab counts as position 0, and any position outside the list falls back to the
        // to-be-aired status. With three statuses, position 5 selects to-be-aired.
        int index = tab != null ? tab.getPosition() : 0;
        boolean inRange = index >= 0 && index < statuses.size();
        userMineReservationActivity.selectStatus((ReservationStatus) (inRange ? statuses.get(index) : ReservationStatus.TO_BE_AIRED));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
