/*
 * Records the latest offset AppBarLayout reports for the home fragment's app bar in a public field
 * that other code can read; nothing else is done with it.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/** Follows the home app bar's offset; 0 means fully expanded. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;
    public int verticalOffset;

    public AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and more negative values as the bar scrolls
        // up.
        this.verticalOffset = verticalOffset;
    }
}
