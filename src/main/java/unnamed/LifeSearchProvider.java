/*
 * Lazy value provider for LifeSearchActivity, picked by methodData. Case 0 opens the "life_search"
 * shared preferences, and any other value reads the life_feed_gap dimension in whole pixels.
 */
package unnamed;

import com.brivelix.life.impl.ui.activity.LifeSearchActivity;

import kotlin.jvm.functions.Function0;

public final class LifeSearchProvider implements Function0 {
    public final int methodData;
    public final LifeSearchActivity activity;

    public LifeSearchProvider(LifeSearchActivity lifeSearchActivity, int i) {
        this.methodData = i;
        this.activity = lifeSearchActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.methodData) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE.
                return this.activity.getSharedPreferences("life_search", 0);
            default:
                // getDimensionPixelSize rounds to whole pixels and returns at least 1 for a
                // nonzero size.
                return this.activity.getResources().getDimensionPixelSize(com.wh.yuyabo.R.dimen.life_feed_gap);
        }
    }
}
