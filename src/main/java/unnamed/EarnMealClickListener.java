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
        int minute = EarnMealActivity.currentMinuteOfDay();
        for (Object next : activity.items) {
            MealPeriodResp candidate = (MealPeriodResp) next;
            if (!Boolean.TRUE.equals(candidate.getCompleted()) && ImageLoader.isInPeriod(candidate, minute)) {
                activity.fetchMeals(true, candidate);
                return;
            }
        }
    }
}
