/*
 * View binding for the latest-measurement card. The LinearLayout root holds six TextViews: BMI
 * value, body-fat value and unit, weight value and unit, and the measurement time. The constructor
 * only stores the views it is given and does no lookup.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** The measure page's latest-measurement card. */
public final class RecentMeasureCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvRecentBmiValue;
    public final TextView tvRecentBodyFatUnit;
    public final TextView tvRecentBodyFatValue;
    public final TextView tvRecentTime;
    public final TextView tvRecentWeightUnit;
    public final TextView tvRecentWeightValue;

    public RecentMeasureCardBinding(LinearLayout rootView, TextView tvRecentBmiValue, TextView tvRecentBodyFatUnit, TextView tvRecentBodyFatValue, TextView tvRecentTime, TextView tvRecentWeightUnit, TextView tvRecentWeightValue) {
        this.rootView = rootView;
        this.tvRecentBmiValue = tvRecentBmiValue;
        this.tvRecentBodyFatUnit = tvRecentBodyFatUnit;
        this.tvRecentBodyFatValue = tvRecentBodyFatValue;
        this.tvRecentTime = tvRecentTime;
        this.tvRecentWeightUnit = tvRecentWeightUnit;
        this.tvRecentWeightValue = tvRecentWeightValue;
    }

    @Override
    public View getRoot() {
        // The card's whole view tree hangs from this layout, so adding it to a parent shows every
        // field above.
        return this.rootView;
    }
}
