package unnamed;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.ft.sdk.FTAutoTrack;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class CourseDetailTabListener implements com.google.android.material.tabs.c {
    public final CourseDetailActivity activity;

    public CourseDetailTabListener(CourseDetailActivity courseDetailActivity) {
        this.activity = courseDetailActivity;
    }

    @Override // com.google.android.material.tabs.c
    public final void a(TabLayout.Tab tab) {
        // Tracking runs before the null check, so it also sees a null tab.
        FTAutoTrack.trackTabLayoutSelected(tab);
        Objects.requireNonNull(tab);
        // The position is stored first, then the styles are updated and the content is refreshed.
        this.activity.selectedTab = tab.getPosition();
        this.activity.updateTabStyles();
        this.activity.refreshContent();
    }

    @Override // com.google.android.material.tabs.c
    public final void b(TabLayout.Tab tab) {
        Objects.requireNonNull(tab);
        // Only restyles. The content is refreshed only from a.
        this.activity.updateTabStyles();
    }

    @Override // com.google.android.material.tabs.c
    public final void c(TabLayout.Tab tab) {
        // Does nothing beyond rejecting a null tab.
        Objects.requireNonNull(tab);
    }
}
