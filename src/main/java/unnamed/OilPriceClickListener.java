/*
 * Handles clicks for the oil price screen, with the action code fixed at construction choosing
 * what a click does. Every branch first reports the click through FTAutoTrack. Action 0 closes the
 * activity, 1 opens the province picker through the activity's provinceLauncher so the picked
 * result comes back to it, and any other value reloads prices.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brivelix.life.impl.ui.activity.LifeOilPriceActivity;
import com.brivelix.life.impl.ui.activity.LifeOilProvinceActivity;
import com.ft.sdk.FTAutoTrack;

public final class OilPriceClickListener implements View.OnClickListener {
    public final int action;
    public final LifeOilPriceActivity activity;

    public OilPriceClickListener(LifeOilPriceActivity lifeOilPriceActivity, int i) {
        this.action = i;
        this.activity = lifeOilPriceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 and 1 are matched, so every other code, not only 2, falls to the reload branch.
        int i = this.action;
        LifeOilPriceActivity lifeOilPriceActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LifeOilPriceActivity.INITIAL_STATE;
                FTAutoTrack.trackViewOnClick(view);
                lifeOilPriceActivity.finish();
                return;
            case 1:
                int i3 = LifeOilPriceActivity.INITIAL_STATE;
                FTAutoTrack.trackViewOnClick(view);
                Intent intent = new Intent(lifeOilPriceActivity, LifeOilProvinceActivity.class);
                lifeOilPriceActivity.provinceLauncher.launch(intent);
                return;
            default:
                int i4 = LifeOilPriceActivity.INITIAL_STATE;
                FTAutoTrack.trackViewOnClick(view);
                // The true argument is passed straight to loadPrices and is always true from here.
                lifeOilPriceActivity.loadPrices(true);
                return;
        }
    }
}
