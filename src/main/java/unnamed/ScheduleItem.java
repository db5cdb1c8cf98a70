/*
 * Value object pairing a MealPeriodResp with a minute value and a busy flag. equals checks period
 * with ObjectUtils.areEqual, then minute, then busy, and hashCode and toString cover the same
 * three fields.
 */
package unnamed;

public final class ScheduleItem {
    public final MealPeriodResp period;
    public final int minute;
    public final boolean busy;

    public ScheduleItem(MealPeriodResp mealPeriodResp, int minute, boolean busy) {
        this.period = mealPeriodResp;
        this.minute = minute;
        this.busy = busy;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ScheduleItem)) {
            return false;
        }
        if(!ObjectUtils.areEqual(this.period, ((ScheduleItem)object).period)) {
            return false;
        }
        if(this.minute != ((ScheduleItem)object).minute) {
            return false;
        }
        return this.busy == ((ScheduleItem)object).busy;
    }

    @Override
    public int hashCode() {
        // hashCode calls period.hashCode() directly, so it requires a non-null period.
        return Boolean.hashCode(this.busy) + MiscUtils.hashCombineInts(this.minute, this.period.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        MealPeriodResp period = this.period;
        int min = this.minute;
        // toString labels the object "Item", followed by period, minute and busy.
        return StringHelper.appendBoolAndString(
                new StringBuilder("Item(period=").append(period).append(", minute=").append(min).append(", busy="),
                ")", this.busy
        );
    }
}
