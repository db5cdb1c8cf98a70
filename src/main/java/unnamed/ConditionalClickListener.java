/*
 * Handles clicks on an EarnMealAdapter item. Every click is reported to FTAutoTrack, and the
 * adapter's function then receives the meal period only when the item was active and its
 * ScheduleItem is not busy.
 */
package unnamed;

import android.view.View;

import com.ft.sdk.FTAutoTrack;

public final class ConditionalClickListener implements View.OnClickListener {
    public final ScheduleItem $state;
    public final EarnMealAdapter this$0;
    public final MealPeriodResp val$dto;
    public final boolean val$isActive;

    public ConditionalClickListener(boolean z, ScheduleItem scheduleItem, EarnMealAdapter earnMealAdapter, MealPeriodResp mealPeriodResp) {
        this.val$isActive = z;
        this.$state = scheduleItem;
        this.this$0 = earnMealAdapter;
        this.val$dto = mealPeriodResp;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // isActive is fixed when the listener is built, but busy is read again on each click.
        if (!this.val$isActive || this.$state.busy) {
            return;
        }
        this.this$0.function.invoke(this.val$dto);
    }
}
