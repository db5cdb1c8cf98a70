/*
 * An immutable value that holds a placement's slot code, ids, reward, cooldown and daily-limit
 * settings, block and error texts, remaining cooldown, tenant and user. Only slotCode is required;
 * every other reference field may be null. equals, hashCode and toString each cover all eleven
 * fields, so two configs with the same values are interchangeable as map keys or in comparisons.
 */
package unnamed;

public final class PlacementConfig {

    public final String slotCode;

    public final String placementId;

    public final String appId;

    public final Integer rewardCoinAmount;

    public final Integer cooldownSeconds;

    public final Integer dailyLimit;

    public final String blockedReason;

    public final String configErrorMessage;

    public final int remainingCooldownSeconds;

    public final String tenantId;

    public final Long userId;

    public PlacementConfig(String slotCode, String placementId, String appId, Integer rewardCoinAmount, Integer cooldownSeconds, Integer dailyLimit, String blockedReason, String configErrorMessage, int remainingCooldownSeconds, String tenantId, Long userId) {
        // getClass() on a null slotCode throws NullPointerException, so no instance exists without
        // a slotCode; hashCode depends on this, because it calls slotCode.hashCode() with no null
        // check.
        slotCode.getClass();
        this.slotCode = slotCode;
        this.placementId = placementId;
        this.appId = appId;
        this.rewardCoinAmount = rewardCoinAmount;
        this.cooldownSeconds = cooldownSeconds;
        this.dailyLimit = dailyLimit;
        this.blockedReason = blockedReason;
        this.configErrorMessage = configErrorMessage;
        this.remainingCooldownSeconds = remainingCooldownSeconds;
        this.tenantId = tenantId;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacementConfig)) {
            return false;
        }
        PlacementConfig placementConfig = (PlacementConfig) obj;
        // Fields are compared in declaration order and the first mismatch stops the check.
        // remainingCooldownSeconds is a primitive, so it is compared with == rather than through
        // ObjectUtils.areEqual.
        return ObjectUtils.areEqual(this.slotCode, placementConfig.slotCode) && ObjectUtils.areEqual(this.placementId, placementConfig.placementId) && ObjectUtils.areEqual(this.appId, placementConfig.appId) && ObjectUtils.areEqual(this.rewardCoinAmount, placementConfig.rewardCoinAmount) && ObjectUtils.areEqual(this.cooldownSeconds, placementConfig.cooldownSeconds) && ObjectUtils.areEqual(this.dailyLimit, placementConfig.dailyLimit) && ObjectUtils.areEqual(this.blockedReason, placementConfig.blockedReason) && ObjectUtils.areEqual(this.configErrorMessage, placementConfig.configErrorMessage) && this.remainingCooldownSeconds == placementConfig.remainingCooldownSeconds && ObjectUtils.areEqual(this.tenantId, placementConfig.tenantId) && ObjectUtils.areEqual(this.userId, placementConfig.userId);
    }

    @Override
    public final int hashCode() {
        String placementId = this.placementId;
        // Each field is folded in as running = (running + fieldHash) * 31, with a null field
        // adding 0. For example, a slotCode hash of 5 and a null placementId give (5 * 31 + 0) *
        // 31 = 4805 before appId is added.
        int placementHash = (this.slotCode.hashCode() * 31 + (placementId == null ? 0 : placementId.hashCode())) * 31;
        String appId = this.appId;
        int appIdHash = (placementHash + (appId == null ? 0 : appId.hashCode())) * 31;
        Integer rewardCoinAmount = this.rewardCoinAmount;
        int rewardHash = (appIdHash + (rewardCoinAmount == null ? 0 : rewardCoinAmount.hashCode())) * 31;
        Integer cooldownSeconds = this.cooldownSeconds;
        int cooldownHash = (rewardHash + (cooldownSeconds == null ? 0 : cooldownSeconds.hashCode())) * 31;
        Integer dailyLimit = this.dailyLimit;
        int dailyLimitHash = (cooldownHash + (dailyLimit == null ? 0 : dailyLimit.hashCode())) * 31;
        String blockedReason = this.blockedReason;
        int blockedHash = (dailyLimitHash + (blockedReason == null ? 0 : blockedReason.hashCode())) * 31;
        String configErrorMessage = this.configErrorMessage;
        // The primitive remainingCooldownSeconds goes through HashHelper.mixInt, together with the
        // running total and the multiplier 31, instead of through a boxed hashCode.
        int remainingHash = HashHelper.mixInt(this.remainingCooldownSeconds, (blockedHash + (configErrorMessage == null ? 0 : configErrorMessage.hashCode())) * 31, 31);
        String tenantId = this.tenantId;
        int tenantHash = (remainingHash + (tenantId == null ? 0 : tenantId.hashCode())) * 31;
        Long userId = this.userId;
        // The last field is added without a trailing * 31, which closes the chain.
        return tenantHash + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output begins with "Placement(" rather than the class name. Each helper call appends
        // alternating labels and values, and each one ends with the label for the field that the
        // next call appends.
        StringBuilder builder = StringHelper.newBuilderFour("Placement(slotCode=", this.slotCode, ", placementId=", this.placementId, ", appId=");
        LogStringHelper.appendWithInteger(builder, this.appId, ", rewardCoinAmount=", this.rewardCoinAmount, ", cooldownSeconds=");
        StringHelper.appendIntegerPair(builder, this.cooldownSeconds, ", dailyLimit=", this.dailyLimit, ", blockedReason=");
        TextUtils2.appendFourStrings(builder, this.blockedReason, ", configErrorMessage=", this.configErrorMessage, ", remainingCooldownSeconds=");
        builder.append(this.remainingCooldownSeconds);
        builder.append(", tenantId=");
        builder.append(this.tenantId);
        builder.append(", userId=");
        builder.append(this.userId);
        builder.append(")");
        return builder.toString();
    }
}
