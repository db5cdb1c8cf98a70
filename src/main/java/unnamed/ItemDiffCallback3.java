package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback3 extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        DayState dayState = (DayState) obj;
        DayState newItem = (DayState) obj2;
        // Null items throw NullPointerException here rather than comparing as unequal.
        dayState.getClass();
        newItem.getClass();
        return dayState.equals(newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        DayState dayState = (DayState) obj;
        DayState newItem = (DayState) obj2;
        dayState.getClass();
        newItem.getClass();
        // Identity is the day number alone. A DayState whose day is unchanged is treated as the same
        // item, and areContentsTheSame then compares it in full.
        return ObjectUtils.areEqual(dayState.item.getDay(), newItem.item.getDay());
    }
}
