/*
 * Holds a sign-in check-in response with a sign date, a streak day and a total coin count, each
 * mapped from a JSON key and starting as null. Getters cover streakDay and totalCoin. signDate
 * appears only in toString, hashCode and equals, and those three methods use all three fields.
 */
package unnamed;

public final class EarnSignCheckinResp {
    @JsonProperty("signDate")
    private final String signDate = null;
    @JsonProperty("streakDay")
    private final Integer streakDay = null;
    @JsonProperty("totalCoin")
    private final Integer totalCoin = null;

    public final Integer getTotalCoin() {
        return this.totalCoin;
    }

    public final Integer getStreakDay() {
        return this.streakDay;
    }

    public String toString() {
        return "EarnSignCheckinResp(signDate=" + this.signDate + ", streakDay=" + this.streakDay + ", totalCoin=" + this.totalCoin + ")";
    }

    /**
     * Folds the fields with multiplier 31 and counts null as 0. With only streakDay = 1 set: (0*31
     * + 1)*31 + 0 = 31.
     */
    public int hashCode() {
        String str = this.signDate;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.streakDay;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.totalCoin;
        return iHashCode2 + (num2 != null ? num2.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnSignCheckinResp)) {
            return false;
        }
        EarnSignCheckinResp earnSignCheckinResp = (EarnSignCheckinResp) obj;
        return ObjectUtils.isEqual(this.signDate, earnSignCheckinResp.signDate) && ObjectUtils.isEqual(this.streakDay, earnSignCheckinResp.streakDay) && ObjectUtils.isEqual(this.totalCoin, earnSignCheckinResp.totalCoin);
    }
}
