package unnamed;

import android.view.View;

import com.brivelix.life.impl.ui.activity.LifeOilProvinceActivity;
import com.ft.sdk.FTAutoTrack;

/**
 * Click handler for LifeOilProvinceActivity whose fixed index picks the action: 0 closes the
 * activity, and any other value calls onActionClick.
 */
public final class OilProvinceClickListener implements View.OnClickListener {

    public OilProvinceClickListener(LifeOilProvinceActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        LifeOilProvinceActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = LifeOilProvinceActivity.INIT_TOKEN;
                // The click is reported to FTAutoTrack first, so it is recorded before finish
                // tears down the screen.
                FTAutoTrack.trackViewOnClick(view);
                activity.finish();
                return;
            }
            default: {
                // Indexes 1, 2 or any negative value all land here.
                int i = LifeOilProvinceActivity.INIT_TOKEN;
                FTAutoTrack.trackViewOnClick(view);
                activity.onActionClick();
                return;
            }
        }
    }

    public final int index;
    public final LifeOilProvinceActivity activity;

}
