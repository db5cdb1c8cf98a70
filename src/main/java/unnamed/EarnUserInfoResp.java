/*
 * Holds a user's earn info bound to the JSON keys blacklisted, dailyStats and signConfig. The
 * fields are final, so copyWithSignConfig returns a new object that swaps only the sign config.
 * Equality, hashing and toString cover all three fields.
 */
package unnamed;

public final class EarnUserInfoResp {

    /**
     * Boxed so that the value can be null; equals, hashCode and toString all accept a null here.
     */
    @JsonProperty("blacklisted")
    private final Boolean blacklisted;

    @JsonProperty("dailyStats")
    private final EarnDailyStatsResp dailyStats;

    @JsonProperty("signConfig")
    private final EarnSignConfigResp signConfig;

    /**
     * Gives an object with all three fields null.
     */
    public EarnUserInfoResp() {
        this(null, null, null);
    }

    public EarnUserInfoResp(EarnDailyStatsResp earnDailyStatsResp, Boolean bool, EarnSignConfigResp earnSignConfigResp) {
        this.dailyStats = earnDailyStatsResp;
        this.blacklisted = bool;
        this.signConfig = earnSignConfigResp;
    }

    /**
     * Reads the source's fields directly, so a null source throws NullPointerException; dailyStats
     * and blacklisted are shared, not copied.
     */
    public static EarnUserInfoResp copyWithSignConfig(EarnUserInfoResp earnUserInfoResp, EarnSignConfigResp earnSignConfigResp) {
        return new EarnUserInfoResp(earnUserInfoResp.dailyStats, earnUserInfoResp.blacklisted, earnSignConfigResp);
    }

    public final Boolean getBlacklisted() {
        return this.blacklisted;
    }

    public final EarnDailyStatsResp getDailyStats() {
        return this.dailyStats;
    }

    public final EarnSignConfigResp getSignConfig() {
        return this.signConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnUserInfoResp)) {
            return false;
        }
        EarnUserInfoResp earnUserInfoResp = (EarnUserInfoResp) obj;
        // Compares the fields in the same order that hashCode folds them, and stops at the first
        // mismatch.
        if (!ObjectUtils.equal(this.dailyStats, earnUserInfoResp.dailyStats)) {
            return false;
        }
        if (!ObjectUtils.equal(this.blacklisted, earnUserInfoResp.blacklisted)) {
            return false;
        }
        if (!ObjectUtils.equal(this.signConfig, earnUserInfoResp.signConfig)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        EarnDailyStatsResp earnDailyStatsResp = this.dailyStats;
        // Uses a 31 multiplier with 0 for null. For example, with dailyStats null, blacklisted
        // TRUE (hash 1231) and signConfig null, the result is (0*31 + 1231)*31 + 0 = 38161.
        int iHashCode = (earnDailyStatsResp == null ? 0 : earnDailyStatsResp.hashCode()) * 31;
        Boolean bool = this.blacklisted;
        int iHashCode2 = (iHashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        EarnSignConfigResp earnSignConfigResp = this.signConfig;
        return iHashCode2 + (earnSignConfigResp != null ? earnSignConfigResp.hashCode() : 0);
    }

    public final String toString() {
        EarnDailyStatsResp earnDailyStatsResp = this.dailyStats;
        Boolean bool = this.blacklisted;
        EarnSignConfigResp earnSignConfigResp = this.signConfig;
        // Null fields print as the text null, because StringBuilder.append writes "null" for a
        // null reference.
        StringBuilder sb = new StringBuilder("EarnUserInfoResp(dailyStats=");
        sb.append(earnDailyStatsResp);
        sb.append(", blacklisted=");
        sb.append(bool);
        sb.append(", signConfig=");
        sb.append(earnSignConfigResp);
        sb.append(")");
        return sb.toString();
    }
}
