package unnamed;

import android.view.View;

import com.brivelix.earn.impl.ui.activity.EarnMealActivity;

/**
 * Clicks of the meal subsidy screen: on the screen, action 0 goes back and 1 claims the meal whose period
 * is now; on a row (clickable only while it can be reclaimed) the meal goes to the adapter's claim function.
 */
public final class EarnMealClickListener implements View.OnClickListener {
    public final EarnMealActivity activity;
    public final int action;
    public final boolean canReclaim;
    public final ScheduleItem item;
    public final EarnMealAdapter adapter;
    public final MealPeriodResp meal;

    public EarnMealClickListener(EarnMealActivity activity, int action) {
        this.activity = activity;
        this.action = action;
        this.canReclaim = false;
        this.item = null;
        this.adapter = null;
        this.meal = null;
    }

    public EarnMealClickListener(boolean canReclaim, ScheduleItem item, EarnMealAdapter adapter, MealPeriodResp meal) {
        this.activity = null;
        this.action = -1;
        this.canReclaim = canReclaim;
        this.item = item;
        this.adapter = adapter;
        this.meal = meal;
    }

    @Override
    public void onClick(View view) {
        if (activity == null) {
            adapter.function.invoke(meal);
            return;
        }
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
