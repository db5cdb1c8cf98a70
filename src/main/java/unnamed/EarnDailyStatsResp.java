/*
 * Immutable JSON response with four nullable rewarded-ad counters: today's count and the daily
 * limit, each for the account and for the device. It supports value equality and readable
 * printing. No constructor or setter assigns the fields, and their initialisers set null. Any
 * other value can only arrive through whatever fills them by their @JsonName keys.
 */
package unnamed;

public final class EarnDailyStatsResp {
    /**
     * Each JSON key matches its field name exactly, so renaming a field does not change the wire
     * format.
     */
    @JsonName("tobidRewardedAdTodayCount")
    private final Long tobidRewardedAdTodayCount = null;
    @JsonName("tobidRewardedAdDailyLimit")
    private final Long tobidRewardedAdDailyLimit = null;
    @JsonName("tobidRewardedAdDeviceTodayCount")
    private final Long tobidRewardedAdDeviceTodayCount = null;
    @JsonName("tobidRewardedAdDeviceDailyLimit")
    private final Long tobidRewardedAdDeviceDailyLimit = null;

    public final Long getTobidRewardedAdDailyLimit() {
        return this.tobidRewardedAdDailyLimit;
    }

    public final Long getTobidRewardedAdDeviceDailyLimit() {
        return this.tobidRewardedAdDeviceDailyLimit;
    }

    public final Long getTobidRewardedAdDeviceTodayCount() {
        return this.tobidRewardedAdDeviceTodayCount;
    }

    public final Long getTobidRewardedAdTodayCount() {
        return this.tobidRewardedAdTodayCount;
    }

    /**
     * Compares the four fields in declaration order with a null-tolerant equality and stops at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EarnDailyStatsResp)) {
            return false;
        } else {
            EarnDailyStatsResp that = (EarnDailyStatsResp) o;
            if (!ObjectUtils.equal(this.tobidRewardedAdTodayCount, that.tobidRewardedAdTodayCount)) {
                return false;
            } else if (!ObjectUtils.equal(this.tobidRewardedAdDailyLimit, that.tobidRewardedAdDailyLimit)) {
                return false;
            } else if (!ObjectUtils.equal(this.tobidRewardedAdDeviceTodayCount, that.tobidRewardedAdDeviceTodayCount)) {
                return false;
            } else {
                return ObjectUtils.equal(this.tobidRewardedAdDeviceDailyLimit, that.tobidRewardedAdDeviceDailyLimit);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in which a null field counts as 0. All null gives 0. Only the
        // today count set to 1 gives ((1·31)·31)·31 = 29791.
        Long todayCount = this.tobidRewardedAdTodayCount;
        int result = (todayCount == null ? 0 : todayCount.hashCode()) * 31;
        Long dailyLimit = this.tobidRewardedAdDailyLimit;
        result = (result + (dailyLimit == null ? 0 : dailyLimit.hashCode())) * 31;
        Long deviceTodayCount = this.tobidRewardedAdDeviceTodayCount;
        result = (result + (deviceTodayCount == null ? 0 : deviceTodayCount.hashCode())) * 31;
        Long deviceDailyLimit = this.tobidRewardedAdDeviceDailyLimit;
        return result + (deviceDailyLimit != null ? deviceDailyLimit.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output lists every field by its JSON name.
        Long todayCount = this.tobidRewardedAdTodayCount;
        Long dailyLimit = this.tobidRewardedAdDailyLimit;
        Long deviceTodayCount = this.tobidRewardedAdDeviceTodayCount;
        Long deviceDailyLimit = this.tobidRewardedAdDeviceDailyLimit;
        return "EarnDailyStatsResp(tobidRewardedAdTodayCount=" + todayCount + ", tobidRewardedAdDailyLimit=" + dailyLimit + ", tobidRewardedAdDeviceTodayCount=" + deviceTodayCount + ", tobidRewardedAdDeviceDailyLimit=" + deviceDailyLimit + ")";
    }
}
