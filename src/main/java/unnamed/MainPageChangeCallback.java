/*
 * Reacts to page changes in the main activity's ViewPager2. It maps the page index to a tab and
 * sends tabs the user may not open back to home. For any other tab it records the tab's route and
 * refreshes the tab styles and popup state.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.yuehome.MainActivity;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        MainTab2 mainTab2Tabfromid = MainTab2.tabFromId(i);
        // EARN passes only when the activity reports earning as enabled; otherwise control drops
        // to the final selectTab(HOME).
        if (mainTab2Tabfromid != MainTab2.EARN || this.activity.getEarnEnabled()) {
            // STORE needs both a store service and a logged-in session. If either is missing, home
            // is selected, and a store login starts only when no pendingLoginTab is already set,
            // so a second swipe does not start another login.
            if (mainTab2Tabfromid != MainTab2.STORE || (MainActivity.getStoreService() != null && UserSession.isLoggedIn())) {
                String t = mainTab2Tabfromid.route;
                // Only the four known routes are written to TabState.currentTabKey; any other
                // route keeps the previous key, but the styles and popup are still updated below.
                switch (t) {
                    case "home":
                        TabState.currentTabKey = t;
                        break;
                    case "life":
                        TabState.currentTabKey = t;
                        break;
                    case "mine":
                        TabState.currentTabKey = t;
                        break;
                    case "store":
                        TabState.currentTabKey = t;
                        break;
                    default:
                        break;
                }
                this.activity.updateTabStyles(mainTab2Tabfromid);
                this.activity.notifyPopupTabChanged(mainTab2Tabfromid);
                return;
            }
            this.activity.selectTab(MainTab2.HOME);
            if (this.activity.pendingLoginTab == null) {
                this.activity.startStoreLogin(mainTab2Tabfromid);
                return;
            }
            return;
        }
        this.activity.selectTab(MainTab2.HOME);
    }
}
