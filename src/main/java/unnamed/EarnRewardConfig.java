/*
 * Holds reward settings read from JSON under the @JsonName keys: a coin range, a daily limit and
 * two cooldowns, each a nullable Integer. Getters exist for four of them; adCoinMin is reached
 * only through equals, hashCode and toString. Instances compare and hash by all five values.
 */
package unnamed;

public final class EarnRewardConfig {

    @JsonName("adCoinMin")
    private final Integer adCoinMin = null;

    @JsonName("adCoinMax")
    private final Integer adCoinMax = null;

    @JsonName("dailyLimit")
    private final Integer dailyLimit = null;

    @JsonName("cooldownSeconds")
    private final Integer cooldownSeconds = null;

    @JsonName("adCooldownSeconds")
    private final Integer adCooldownSeconds = null;

    public final Integer getAdCoinMax() {
        return this.adCoinMax;
    }

    public final Integer getAdCooldownSeconds() {
        return this.adCooldownSeconds;
    }

    public final Integer getCooldownSeconds() {
        return this.cooldownSeconds;
    }

    public final Integer getDailyLimit() {
        return this.dailyLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnRewardConfig)) {
            return false;
        }
        EarnRewardConfig other = (EarnRewardConfig) obj;
        // Two configs are equal only if all five field pairs pass Equality.areEqual, with the
        // fields checked in declaration order.
        return Equality.areEqual(this.adCoinMin, other.adCoinMin) && Equality.areEqual(this.adCoinMax, other.adCoinMax) && Equality.areEqual(this.dailyLimit, other.dailyLimit) && Equality.areEqual(this.cooldownSeconds, other.cooldownSeconds) && Equality.areEqual(this.adCooldownSeconds, other.adCooldownSeconds);
    }

    @Override
    public final int hashCode() {
        Integer adCoinMin = this.adCoinMin;
        // A null field adds 0 at its step. Example: with adCoinMin 1 and all others null, the
        // first step gives 31, and the next three multiplications give 961, 29791 and 923521;
        // adCooldownSeconds then adds 0, for a result of 923521.
        int result = (adCoinMin == null ? 0 : adCoinMin.hashCode()) * 31;
        Integer adCoinMax = this.adCoinMax;
        result = (result + (adCoinMax == null ? 0 : adCoinMax.hashCode())) * 31;
        Integer dailyLimit = this.dailyLimit;
        result = (result + (dailyLimit == null ? 0 : dailyLimit.hashCode())) * 31;
        Integer cooldownSeconds = this.cooldownSeconds;
        result = (result + (cooldownSeconds == null ? 0 : cooldownSeconds.hashCode())) * 31;
        Integer num = this.adCooldownSeconds;
        return result + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer num = this.adCoinMin;
        Integer num2 = this.adCoinMax;
        Integer num3 = this.dailyLimit;
        Integer num4 = this.cooldownSeconds;
        Integer num5 = this.adCooldownSeconds;
        // The text starts with EarnRewardConfigResp, not with the class name, which matters when
        // searching logs.
        StringBuilder sb = new StringBuilder("EarnRewardConfigResp(adCoinMin=");
        sb.append(num);
        sb.append(", adCoinMax=");
        sb.append(num2);
        sb.append(", dailyLimit=");
        // dailyLimit, cooldownSeconds and their labels are passed to StringConcat.appendFields;
        // adCooldownSeconds and the closing parenthesis are appended afterwards.
        StringConcat.appendFields(sb, num3, ", cooldownSeconds=", num4, ", adCooldownSeconds=");
        return sb.append(num5).append(")").toString();
    }
}
