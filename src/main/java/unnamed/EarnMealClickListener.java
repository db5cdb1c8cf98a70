package unnamed;

import android.view.View;

import com.brivelix.earn.impl.ui.activity.EarnMealActivity;

/**
 * Clicks of the meal subsidy screen: action 0 goes back and 1 claims the meal whose period is now.
 */
public final class EarnMealClickListener implements View.OnClickListener {
    public final EarnMealActivity activity;
    public final int action;

    public EarnMealClickListener(EarnMealActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        // The load picks the open period now, or tells the user there is none (earn_meal_period_unavailable).
        activity.fetchMeals(true, null);
    }
}
