/*
 * Value holder for five nullable Boolean switches, each tagged with a JSON key of the same name
 * through @JsonName. equals, hashCode and toString cover all five fields in one fixed order:
 * earning, sign, withdraw, rewarded, tobidRewarded. That order differs from the declaration order.
 * Getters exist for only three of the fields.
 */
package unnamed;

public final class EarnSwitchesResp {

    /**
     * Each field is final with a null initialiser, and no constructor sets it, so an instance made
     * with new has every switch null.
     */
    @JsonName("earningTabOn")
    private final Boolean earningTabOn = null;

    @JsonName("rewardedTabOn")
    private final Boolean rewardedTabOn = null;

    @JsonName("signTabOn")
    private final Boolean signTabOn = null;

    @JsonName("tobidRewardedTabOn")
    private final Boolean tobidRewardedTabOn = null;

    @JsonName("withdrawTabOn")
    private final Boolean withdrawTabOn = null;

    public final Boolean getSignTabOn() {
        return this.signTabOn;
    }

    public final Boolean getTobidRewardedTabOn() {
        return this.tobidRewardedTabOn;
    }

    public final Boolean getWithdrawTabOn() {
        return this.withdrawTabOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarnSwitchesResp)) {
            return false;
        }
        EarnSwitchesResp earnSwitchesResp = (EarnSwitchesResp) other;
        return ObjectUtils.equal(this.earningTabOn, earnSwitchesResp.earningTabOn) && ObjectUtils.equal(this.signTabOn, earnSwitchesResp.signTabOn) && ObjectUtils.equal(this.withdrawTabOn, earnSwitchesResp.withdrawTabOn) && ObjectUtils.equal(this.rewardedTabOn, earnSwitchesResp.rewardedTabOn) && ObjectUtils.equal(this.tobidRewardedTabOn, earnSwitchesResp.tobidRewardedTabOn);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.earningTabOn;
        // Polynomial hash with factor 31, where a null field counts as 0. With only earningTabOn
        // TRUE (hash 1231), the result is 1231 * 31^4 = 1136854351; with all fields null it is 0.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.signTabOn;
        int hashCode2 = (hashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.withdrawTabOn;
        int hashCode3 = (hashCode2 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.rewardedTabOn;
        int hashCode4 = (hashCode3 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Boolean bool5 = this.tobidRewardedTabOn;
        return hashCode4 + (bool5 != null ? bool5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EarnSwitchesResp(earningTabOn=" + this.earningTabOn + ", signTabOn=" + this.signTabOn + ", withdrawTabOn=" + this.withdrawTabOn + ", rewardedTabOn=" + this.rewardedTabOn + ", tobidRewardedTabOn=" + this.tobidRewardedTabOn + ')';
    }
}
