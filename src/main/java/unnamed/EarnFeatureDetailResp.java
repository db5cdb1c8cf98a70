/*
 * Immutable JSON response describing an earning feature. It holds nullable flags, counts, coin
 * amounts, a withdraw amount and nested lists of periods and qualification tiers. Every field is a
 * boxed or reference type, so a key missing from the JSON can stay null rather than 0 or false;
 * the no-argument constructor builds that all-null object. copyWithBaseRewardCounts is the single
 * way shown to derive a changed instance: it replaces the two base-reward counters and carries
 * every other field over. equals, hashCode and toString cover all 21 fields in the same order, so
 * they must be updated together when a field is added.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;

public final class EarnFeatureDetailResp {
    /**
     * Boxed Boolean gives three states: true, false, or null when the key is absent.
     */
    @JsonName("enabled")
    private final Boolean enabled;
    /**
     * Lists are stored as handed in, and copyWithBaseRewardCounts passes the same list objects to
     * the new instance.
     */
    @JsonName("contents")
    private final List<String> contents;
    @JsonName("firstEntryTriggerEnabled")
    private final Boolean firstEntryTriggerEnabled;
    @JsonName("reentryStayDurationSeconds")
    private final Integer reentryStayDurationSeconds;
    @JsonName("dailyDisplayLimit")
    private final Integer dailyDisplayLimit;
    @JsonName("imageUrl")
    private final String imageUrl;
    @JsonName("rewardCoinAmount")
    private final Integer rewardCoinAmount;
    /**
     * Nested entries are MealPeriodResp objects; their equality decides whether two responses with
     * equal-looking periods compare equal here.
     */
    @JsonName("participationPeriods")
    private final List<MealPeriodResp> participationPeriods;
    @JsonName("baseRewardCoinAmount")
    private final Integer baseRewardCoinAmount;
    @JsonName("adRewardCoinAmount")
    private final Integer adRewardCoinAmount;
    @JsonName("dailyParticipationLimit")
    private final Integer dailyParticipationLimit;
    @JsonName("cooldownSeconds")
    private final Integer cooldownSeconds;
    @JsonName("baseRewardTodayClaimCount")
    private final Integer baseRewardTodayClaimCount;
    @JsonName("baseRewardRemainingCount")
    private final Integer baseRewardRemainingCount;
    @JsonName("adRewardTodayStartCount")
    private final Integer adRewardTodayStartCount;
    @JsonName("adRewardRemainingCount")
    private final Integer adRewardRemainingCount;
    /**
     * BigDecimal keeps the amount exact. equals below uses the value's own equals, under which
     * amounts that differ only in scale count as different.
     */
    @JsonName("minimumWithdrawAmount")
    private final BigDecimal minimumWithdrawAmount;
    /**
     * Nested EarnQualificationResp entries, compared through the list's own equals.
     */
    @JsonName("qualificationTiers")
    private final List<EarnQualificationResp> qualificationTiers;
    @JsonName("qualificationValidityDays")
    private final Integer qualificationValidityDays;
    @JsonName("dailyWithdrawLimit")
    private final Integer dailyWithdrawLimit;
    @JsonName("buttonText")
    private final String buttonText;

    /**
     * Assigns each argument to the field of the same name in the order given. The long parameter
     * list is easy to misorder, and many neighbours share the type Integer, so a swap compiles
     * silently.
     */
    public EarnFeatureDetailResp(Boolean enabled, List<String> contents, Boolean firstEntryTriggerEnabled, Integer reentryStayDurationSeconds, Integer dailyDisplayLimit, String imageUrl, Integer rewardCoinAmount, List<MealPeriodResp> participationPeriods, Integer baseRewardCoinAmount, Integer adRewardCoinAmount, Integer dailyParticipationLimit, Integer cooldownSeconds, Integer baseRewardTodayClaimCount, Integer baseRewardRemainingCount, Integer adRewardTodayStartCount, Integer adRewardRemainingCount, BigDecimal minimumWithdrawAmount, List<EarnQualificationResp> qualificationTiers, Integer qualificationValidityDays, Integer dailyWithdrawLimit, String buttonText) {
        this.enabled = enabled;
        this.contents = contents;
        this.firstEntryTriggerEnabled = firstEntryTriggerEnabled;
        this.reentryStayDurationSeconds = reentryStayDurationSeconds;
        this.dailyDisplayLimit = dailyDisplayLimit;
        this.imageUrl = imageUrl;
        this.rewardCoinAmount = rewardCoinAmount;
        this.participationPeriods = participationPeriods;
        this.baseRewardCoinAmount = baseRewardCoinAmount;
        this.adRewardCoinAmount = adRewardCoinAmount;
        this.dailyParticipationLimit = dailyParticipationLimit;
        this.cooldownSeconds = cooldownSeconds;
        this.baseRewardTodayClaimCount = baseRewardTodayClaimCount;
        this.baseRewardRemainingCount = baseRewardRemainingCount;
        this.adRewardTodayStartCount = adRewardTodayStartCount;
        this.adRewardRemainingCount = adRewardRemainingCount;
        this.minimumWithdrawAmount = minimumWithdrawAmount;
        this.qualificationTiers = qualificationTiers;
        this.qualificationValidityDays = qualificationValidityDays;
        this.dailyWithdrawLimit = dailyWithdrawLimit;
        this.buttonText = buttonText;
    }

    /**
     * Builds the empty instance with every field null, the same state a JSON object without any of
     * these keys would have.
     */
    public EarnFeatureDetailResp() {
        this((Boolean) null, (List) null, (Boolean) null, (Integer) null, (Integer) null, (String) null, (Integer) null, (List) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (Integer) null, (BigDecimal) null, (List) null, (Integer) null, (Integer) null, (String) null);
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final List<String> getContents() {
        return this.contents;
    }

    public final Integer getReentryStayDurationSeconds() {
        return this.reentryStayDurationSeconds;
    }

    public final Integer getDailyDisplayLimit() {
        return this.dailyDisplayLimit;
    }

    public final Integer getRewardCoinAmount() {
        return this.rewardCoinAmount;
    }

    public final List<MealPeriodResp> getParticipationPeriods() {
        return this.participationPeriods;
    }

    public final Integer getBaseRewardCoinAmount() {
        return this.baseRewardCoinAmount;
    }

    public final Integer getAdRewardCoinAmount() {
        return this.adRewardCoinAmount;
    }

    public final Integer getCooldownSeconds() {
        return this.cooldownSeconds;
    }

    public final Integer getBaseRewardTodayClaimCount() {
        return this.baseRewardTodayClaimCount;
    }

    public final Integer getBaseRewardRemainingCount() {
        return this.baseRewardRemainingCount;
    }

    public final Integer getAdRewardRemainingCount() {
        return this.adRewardRemainingCount;
    }

    public final BigDecimal getMinimumWithdrawAmount() {
        return this.minimumWithdrawAmount;
    }

    public final List<EarnQualificationResp> getQualificationTiers() {
        return this.qualificationTiers;
    }

    public final Integer getQualificationValidityDays() {
        return this.qualificationValidityDays;
    }

    public final Integer getDailyWithdrawLimit() {
        return this.dailyWithdrawLimit;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Returns a new instance equal to source except for the two base-reward counters, which take
     * the given values. Passing null clears them. Example: copyWithBaseRewardCounts(s, 2, 3)
     * yields an object whose baseRewardTodayClaimCount is 2 and baseRewardRemainingCount is 3,
     * with every other field taken from s. The source is not changed.
     */
    public static EarnFeatureDetailResp copyWithBaseRewardCounts(EarnFeatureDetailResp source, Integer baseRewardTodayClaimCount, Integer baseRewardRemainingCount) {
        // A null source fails here with a NullPointerException, before the new object is built.
        Boolean enabled = source.enabled;
        List<String> contents = source.contents;
        Boolean firstEntryTriggerEnabled = source.firstEntryTriggerEnabled;
        Integer reentryStayDurationSeconds = source.reentryStayDurationSeconds;
        Integer dailyDisplayLimit = source.dailyDisplayLimit;
        String imageUrl = source.imageUrl;
        Integer rewardCoinAmount = source.rewardCoinAmount;
        List<MealPeriodResp> participationPeriods = source.participationPeriods;
        Integer baseRewardCoinAmount = source.baseRewardCoinAmount;
        Integer adRewardCoinAmount = source.adRewardCoinAmount;
        Integer dailyParticipationLimit = source.dailyParticipationLimit;
        Integer cooldownSeconds = source.cooldownSeconds;
        Integer adRewardTodayStartCount = source.adRewardTodayStartCount;
        Integer adRewardRemainingCount = source.adRewardRemainingCount;
        BigDecimal minimumWithdrawAmount = source.minimumWithdrawAmount;
        List<EarnQualificationResp> qualificationTiers = source.qualificationTiers;
        Integer qualificationValidityDays = source.qualificationValidityDays;
        Integer dailyWithdrawLimit = source.dailyWithdrawLimit;
        String buttonText = source.buttonText;
        // The getClass call is a null check on source; it does not change the result.
        source.getClass();
        // The two new counters sit at positions 13 and 14, between cooldownSeconds and
        // adRewardTodayStartCount. Placing them elsewhere would silently overwrite other Integer
        // fields.
        return new EarnFeatureDetailResp(enabled, contents, firstEntryTriggerEnabled, reentryStayDurationSeconds, dailyDisplayLimit, imageUrl, rewardCoinAmount, participationPeriods, baseRewardCoinAmount, adRewardCoinAmount, dailyParticipationLimit, cooldownSeconds, baseRewardTodayClaimCount, baseRewardRemainingCount, adRewardTodayStartCount, adRewardRemainingCount, minimumWithdrawAmount, qualificationTiers, qualificationValidityDays, dailyWithdrawLimit, buttonText);
    }

    /**
     * Returns true for the same instance. Otherwise it needs an EarnFeatureDetailResp whose 21
     * fields all match with null-tolerant equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EarnFeatureDetailResp)) {
            return false;
        } else {
            EarnFeatureDetailResp that = (EarnFeatureDetailResp) o;
            // Fields are checked in declaration order and the first mismatch returns false, so the
            // later fields are not compared.
            if (!ObjectUtils.equal(this.enabled, that.enabled)) {
                return false;
            } else if (!ObjectUtils.equal(this.contents, that.contents)) {
                return false;
            } else if (!ObjectUtils.equal(this.firstEntryTriggerEnabled, that.firstEntryTriggerEnabled)) {
                return false;
            } else if (!ObjectUtils.equal(this.reentryStayDurationSeconds, that.reentryStayDurationSeconds)) {
                return false;
            } else if (!ObjectUtils.equal(this.dailyDisplayLimit, that.dailyDisplayLimit)) {
                return false;
            } else if (!ObjectUtils.equal(this.imageUrl, that.imageUrl)) {
                return false;
            } else if (!ObjectUtils.equal(this.rewardCoinAmount, that.rewardCoinAmount)) {
                return false;
            } else if (!ObjectUtils.equal(this.participationPeriods, that.participationPeriods)) {
                return false;
            } else if (!ObjectUtils.equal(this.baseRewardCoinAmount, that.baseRewardCoinAmount)) {
                return false;
            } else if (!ObjectUtils.equal(this.adRewardCoinAmount, that.adRewardCoinAmount)) {
                return false;
            } else if (!ObjectUtils.equal(this.dailyParticipationLimit, that.dailyParticipationLimit)) {
                return false;
            } else if (!ObjectUtils.equal(this.cooldownSeconds, that.cooldownSeconds)) {
                return false;
            } else if (!ObjectUtils.equal(this.baseRewardTodayClaimCount, that.baseRewardTodayClaimCount)) {
                return false;
            } else if (!ObjectUtils.equal(this.baseRewardRemainingCount, that.baseRewardRemainingCount)) {
                return false;
            } else if (!ObjectUtils.equal(this.adRewardTodayStartCount, that.adRewardTodayStartCount)) {
                return false;
            } else if (!ObjectUtils.equal(this.adRewardRemainingCount, that.adRewardRemainingCount)) {
                return false;
            } else if (!ObjectUtils.equal(this.minimumWithdrawAmount, that.minimumWithdrawAmount)) {
                return false;
            } else if (!ObjectUtils.equal(this.qualificationTiers, that.qualificationTiers)) {
                return false;
            } else if (!ObjectUtils.equal(this.qualificationValidityDays, that.qualificationValidityDays)) {
                return false;
            } else if (!ObjectUtils.equal(this.dailyWithdrawLimit, that.dailyWithdrawLimit)) {
                return false;
            } else {
                return ObjectUtils.equal(this.buttonText, that.buttonText);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes with a 31-multiplier chain in which a null field counts as 0. An all-null
        // instance hashes to 0. Large values wrap around in int arithmetic.
        int result = (this.enabled == null ? 0 : this.enabled.hashCode()) * 31;
        result = (result + (this.contents == null ? 0 : this.contents.hashCode())) * 31;
        result = (result + (this.firstEntryTriggerEnabled == null ? 0 : this.firstEntryTriggerEnabled.hashCode())) * 31;
        result = (result + (this.reentryStayDurationSeconds == null ? 0 : this.reentryStayDurationSeconds.hashCode())) * 31;
        result = (result + (this.dailyDisplayLimit == null ? 0 : this.dailyDisplayLimit.hashCode())) * 31;
        result = (result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        result = (result + (this.rewardCoinAmount == null ? 0 : this.rewardCoinAmount.hashCode())) * 31;
        result = (result + (this.participationPeriods == null ? 0 : this.participationPeriods.hashCode())) * 31;
        result = (result + (this.baseRewardCoinAmount == null ? 0 : this.baseRewardCoinAmount.hashCode())) * 31;
        result = (result + (this.adRewardCoinAmount == null ? 0 : this.adRewardCoinAmount.hashCode())) * 31;
        result = (result + (this.dailyParticipationLimit == null ? 0 : this.dailyParticipationLimit.hashCode())) * 31;
        result = (result + (this.cooldownSeconds == null ? 0 : this.cooldownSeconds.hashCode())) * 31;
        result = (result + (this.baseRewardTodayClaimCount == null ? 0 : this.baseRewardTodayClaimCount.hashCode())) * 31;
        result = (result + (this.baseRewardRemainingCount == null ? 0 : this.baseRewardRemainingCount.hashCode())) * 31;
        result = (result + (this.adRewardTodayStartCount == null ? 0 : this.adRewardTodayStartCount.hashCode())) * 31;
        result = (result + (this.adRewardRemainingCount == null ? 0 : this.adRewardRemainingCount.hashCode())) * 31;
        result = (result + (this.minimumWithdrawAmount == null ? 0 : this.minimumWithdrawAmount.hashCode())) * 31;
        result = (result + (this.qualificationTiers == null ? 0 : this.qualificationTiers.hashCode())) * 31;
        result = (result + (this.qualificationValidityDays == null ? 0 : this.qualificationValidityDays.hashCode())) * 31;
        result = (result + (this.dailyWithdrawLimit == null ? 0 : this.dailyWithdrawLimit.hashCode())) * 31;
        // buttonText is added after the last multiply, so an instance with only buttonText set
        // hashes to buttonText's own hash.
        return result + (this.buttonText == null ? 0 : this.buttonText.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field by its JSON name; nested lists appear through their own toString.
        return "EarnFeatureDetailResp(enabled=" + this.enabled + ", contents=" + this.contents + ", firstEntryTriggerEnabled=" + this.firstEntryTriggerEnabled + ", reentryStayDurationSeconds=" + this.reentryStayDurationSeconds + ", dailyDisplayLimit=" + this.dailyDisplayLimit + ", imageUrl=" + this.imageUrl + ", rewardCoinAmount=" + this.rewardCoinAmount + ", participationPeriods=" + this.participationPeriods + ", baseRewardCoinAmount=" + this.baseRewardCoinAmount + ", adRewardCoinAmount=" + this.adRewardCoinAmount + ", dailyParticipationLimit=" + this.dailyParticipationLimit + ", cooldownSeconds=" + this.cooldownSeconds + ", baseRewardTodayClaimCount=" + this.baseRewardTodayClaimCount + ", baseRewardRemainingCount=" + this.baseRewardRemainingCount + ", adRewardTodayStartCount=" + this.adRewardTodayStartCount + ", adRewardRemainingCount=" + this.adRewardRemainingCount + ", minimumWithdrawAmount=" + this.minimumWithdrawAmount + ", qualificationTiers=" + this.qualificationTiers + ", qualificationValidityDays=" + this.qualificationValidityDays + ", dailyWithdrawLimit=" + this.dailyWithdrawLimit + ", buttonText=" + this.buttonText + ")";
    }
}
