/*
 * Immutable value for one day of a sign-in reward record, whose eight nullable fields are bound to
 * JSON names by the JsonName annotations. equals, hashCode and toString cover every field, and
 * withDoneStatus derives a copy that differs only in status.
 */
package unnamed;

public final class EarnSignDayResp {

    @JsonName("day")
    private final Integer day;
    @JsonName("dayDate")
    private final String dayDate;
    @JsonName("date")
    private final String date;
    @JsonName("signDate")
    private final String signDate;
    /**
     * baseCoin and bonusCoin have no getters; only equals, hashCode, toString and the copy read
     * them.
     */
    @JsonName("baseCoin")
    private final Integer baseCoin;
    @JsonName("bonusCoin")
    private final Integer bonusCoin;
    @JsonName("totalCoin")
    private final Integer totalCoin;
    @JsonName("status")
    private final String status;

    public final String getDate() {
        return this.date;
    }

    public final Integer getDay() {
        return this.day;
    }

    public final String getDayDate() {
        return this.dayDate;
    }

    public final String getSignDate() {
        return this.signDate;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getTotalCoin() {
        return this.totalCoin;
    }

    /** Copy of the given day with its status set to "DONE". */
    public static EarnSignDayResp withDoneStatus(EarnSignDayResp resp) {
        // The input is left unchanged; a day already marked DONE still yields a new, equal
        // instance.
        return new EarnSignDayResp(resp.day, resp.dayDate, resp.date, resp.signDate, resp.baseCoin, resp.bonusCoin, resp.totalCoin, "DONE");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnSignDayResp)) {
            return false;
        }
        EarnSignDayResp other = (EarnSignDayResp) obj;
        // Fields are compared in declaration order, so any single difference, status included,
        // makes two days unequal.
        return ObjectUtils.areEqual(this.day, other.day)
                && ObjectUtils.areEqual(this.dayDate, other.dayDate)
                && ObjectUtils.areEqual(this.date, other.date)
                && ObjectUtils.areEqual(this.signDate, other.signDate)
                && ObjectUtils.areEqual(this.baseCoin, other.baseCoin)
                && ObjectUtils.areEqual(this.bonusCoin, other.bonusCoin)
                && ObjectUtils.areEqual(this.totalCoin, other.totalCoin)
                && ObjectUtils.areEqual(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash, 0 for null, and multiplies by 31, with no multiply after
        // status; an all-null instance therefore hashes to 0.
        int result = (this.day == null ? 0 : this.day.hashCode()) * 31;
        result = (result + (this.dayDate == null ? 0 : this.dayDate.hashCode())) * 31;
        result = (result + (this.date == null ? 0 : this.date.hashCode())) * 31;
        result = (result + (this.signDate == null ? 0 : this.signDate.hashCode())) * 31;
        result = (result + (this.baseCoin == null ? 0 : this.baseCoin.hashCode())) * 31;
        result = (result + (this.bonusCoin == null ? 0 : this.bonusCoin.hashCode())) * 31;
        result = (result + (this.totalCoin == null ? 0 : this.totalCoin.hashCode())) * 31;
        return result + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public final String toString() {
        // Builds the form EarnSignDayResp(day=..., dayDate=..., ..., status=...); fields appended
        // directly print as null when missing.
        StringBuilder builder = new StringBuilder("EarnSignDayResp(day=");
        builder.append(this.day);
        builder.append(", dayDate=");
        builder.append(this.dayDate);
        builder.append(", date=");
        TextUtils2.appendFourStrings(builder, this.date, ", signDate=", this.signDate, ", baseCoin=");
        builder.append(this.baseCoin).append(", bonusCoin=").append(this.bonusCoin).append(", totalCoin=");
        return builder.append(this.totalCoin).append(", status=").append(this.status).append(")").toString();
    }

    public EarnSignDayResp(Integer day, String dayDate, String date, String signDate, Integer baseCoin, Integer bonusCoin, Integer totalCoin, String status) {
        this.day = day;
        this.dayDate = dayDate;
        this.date = date;
        this.signDate = signDate;
        this.baseCoin = baseCoin;
        this.bonusCoin = bonusCoin;
        this.totalCoin = totalCoin;
        this.status = status;
    }

    /**
     * Builds an all-null day, equal to one made with eight nulls through the full constructor.
     */
    public EarnSignDayResp() {
        this(null, null, null, null, null, null, null, null);
    }

}
