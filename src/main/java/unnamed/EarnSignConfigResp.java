/*
 * Immutable model of a sign-in configuration: whether the user signed in today, the current
 * streak, the cycle length, today's position, and a calendar of day entries. Every field is
 * nullable, and the no-argument constructor gives an all-null instance. withCurrentStreak builds
 * the copy that follows a sign-in, and equals, hashCode and toString cover all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EarnSignConfigResp {

    @JsonProperty("signedToday")
    private final Boolean signedToday;

    @JsonProperty("currentStreak")
    private final Integer currentStreak;

    @JsonProperty("cycleDays")
    private final Integer cycleDays;

    @JsonProperty("todayDay")
    private final Integer todayDay;

    @JsonProperty("calendar")
    private final List<EarnSignDayResp> calendar;

    /**
     * The given list is stored as-is, not copied, so later changes to it show through getCalendar.
     */
    public EarnSignConfigResp(Boolean bool, Integer num, Integer num2, Integer num3, ArrayList arrayList) {
        this.signedToday = bool;
        this.currentStreak = num;
        this.cycleDays = num2;
        this.todayDay = num3;
        this.calendar = arrayList;
    }

    /**
     * Returns a new instance with signedToday forced to TRUE, the given streak and calendar, and
     * the cycle length and today's day copied from pk. pk itself is left unchanged.
     */
    public static EarnSignConfigResp withCurrentStreak(EarnSignConfigResp pk, Integer streak, ArrayList calendar) {
        return new EarnSignConfigResp(Boolean.TRUE, streak, pk.cycleDays, pk.todayDay, calendar);
    }

    public final List<EarnSignDayResp> getCalendar() {
        return this.calendar;
    }

    public final Integer getCurrentStreak() {
        return this.currentStreak;
    }

    public final Integer getCycleDays() {
        return this.cycleDays;
    }

    public final Boolean getSignedToday() {
        return this.signedToday;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnSignConfigResp)) {
            return false;
        }
        EarnSignConfigResp earnSignConfigResp = (EarnSignConfigResp) obj;
        // Compares field by field with ObjectUtils.areEqual, so the calendar lists are compared
        // element by element through their own equals.
        return ObjectUtils.areEqual(this.signedToday, earnSignConfigResp.signedToday) && ObjectUtils.areEqual(this.currentStreak, earnSignConfigResp.currentStreak) && ObjectUtils.areEqual(this.cycleDays, earnSignConfigResp.cycleDays) && ObjectUtils.areEqual(this.todayDay, earnSignConfigResp.todayDay) && ObjectUtils.areEqual(this.calendar, earnSignConfigResp.calendar);
    }

    public final int hashCode() {
        Boolean bool = this.signedToday;
        // Uses the usual multiply-by-31 hash with 0 for null fields, consistent with equals. For
        // example, signedToday=TRUE with every other field null gives 1231 * 31^4.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Integer num = this.currentStreak;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cycleDays;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.todayDay;
        int hashCode4 = (hashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        List<EarnSignDayResp> list = this.calendar;
        return hashCode4 + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        Boolean bool = this.signedToday;
        Integer num = this.currentStreak;
        Integer num2 = this.cycleDays;
        Integer num3 = this.todayDay;
        List<EarnSignDayResp> list = this.calendar;
        StringBuilder sb = new StringBuilder("EarnSignConfigResp(signedToday=");
        sb.append(bool);
        sb.append(", currentStreak=");
        sb.append(num);
        sb.append(", cycleDays=");
        sb.append(num2).append(", todayDay=").append(num3).append(", calendar=");
        return sb.append(list).append(")").toString();
    }

    /**
     * Builds an instance with every field null.
     */
    public EarnSignConfigResp() {
        this(null, null, null, null, null);
    }
}
