/*
 * Immutable value holding one sign-in day entry and four display flags. equals compares all five
 * fields, hashCode folds them in declaration order with 31, and toString prints them as Day(...).
 * Two instances with an equal item and matching flags are therefore interchangeable in hash-based
 * collections.
 */
package unnamed;

public final class DayState {

    public final EarnSignDayResp item;

    public final boolean today;

    public final boolean highlighted;

    public final boolean done;

    public final boolean missed;

    public DayState(EarnSignDayResp item, boolean today, boolean highlighted, boolean done, boolean missed) {
        this.item = item;
        this.today = today;
        this.highlighted = highlighted;
        this.done = done;
        this.missed = missed;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DayState)) return false;
        DayState that = (DayState) obj;
        if (!ObjectUtils.areEqual(item, that.item)) return false;
        if (today != that.today) return false;
        if (highlighted != that.highlighted) return false;
        if (done != that.done) return false;
        if (missed != that.missed) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each HashOutlines.hashBoolean step folds one flag into the running value with 31,
        // starting from item.hashCode()*31, and missed is added last. item must not be null here,
        // because its hashCode is called directly.
        int hash = HashOutlines.hashBoolean(
                HashOutlines.hashBoolean(
                        HashOutlines.hashBoolean(item.hashCode() * 31, 31, today), 31, highlighted),
                31, done);
        return Boolean.hashCode(missed) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Day(item=");
        sb.append(item);
        sb.append(", today=");
        sb.append(today);
        sb.append(", highlighted=");
        // Going by its arguments, appendFour writes highlighted, the done label, done and the
        // missed label. appendBoolAndString then adds missed and the closing parenthesis and
        // returns the text.
        StringHelper.appendFour(sb, highlighted, ", done=", done, ", missed=");
        return StringHelper.appendBoolAndString(sb, ")", missed);
    }
    
}
