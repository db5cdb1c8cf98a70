package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The meal subsidy periods: a period (by name and start time) is the same row; it is redrawn when
 * anything else of it changes (claimed, reward, the current minute, busy).
 */
public final class EarnMealDiffCallback extends DiffUtil.ItemCallback<ScheduleItem> {
    @Override
    public final boolean areItemsTheSame(ScheduleItem oldItem, ScheduleItem newItem) {
        return ObjectUtils.areEqual(oldItem.period.getName(), newItem.period.getName())
                && ObjectUtils.areEqual(oldItem.period.getStartTime(), newItem.period.getStartTime());
    }

    @Override
    public final boolean areContentsTheSame(ScheduleItem oldItem, ScheduleItem newItem) {
        return oldItem.equals(newItem);
    }
}
