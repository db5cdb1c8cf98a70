/*
 * Forwards tab events to CourseDetailActivity. Selecting a tab is tracked, stores its position,
 * restyles the tabs and refreshes the content; unselecting only restyles; reselecting does
 * nothing.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.ft.sdk.FTAutoTrack;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class CourseDetailTabListener implements TabLayout.OnTabSelectedListener {
    public final CourseDetailActivity activity;

    public CourseDetailTabListener(CourseDetailActivity courseDetailActivity) {
        this.activity = courseDetailActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Tracking runs before the null check, so FTAutoTrack sees the tab first.
        FTAutoTrack.trackTabLayoutSelected(tab);
        Objects.requireNonNull(tab);
        // Set before the two calls below, so both run with the new position already stored.
        this.activity.selectedTab = tab.getPosition();
        this.activity.updateTabStyles();
        this.activity.refreshContent();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Objects.requireNonNull(tab);
        // Only restyles. The content is refreshed only from onTabSelected.
        this.activity.updateTabStyles();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Objects.requireNonNull(tab);
    }
}
