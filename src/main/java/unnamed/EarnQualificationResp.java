/*
 * Holds one JSON response about an earning qualification: its name, sign-in day counts, a withdraw
 * amount, a status, and unlock and expire strings. @JsonProperty binds each field to a JSON key.
 * Every field is final and starts as null in code, and the class adds read-only getters plus
 * value-based toString, hashCode and equals over all eight fields. Getters exist for six fields;
 * qualificationName and currentContinuousSignDays can only be seen through toString, equals and
 * hashCode.
 */
package unnamed;

import java.math.BigDecimal;

public final class EarnQualificationResp {
    @JsonProperty("qualificationName")
    private final String qualificationName = null;
    @JsonProperty("continuousSignDays")
    private final Integer continuousSignDays = null;
    @JsonProperty("withdrawAmount")
    private final BigDecimal withdrawAmount = null;
    @JsonProperty("status")
    private final String status = null;
    @JsonProperty("currentContinuousSignDays")
    private final Integer currentContinuousSignDays = null;
    @JsonProperty("remainingSignDays")
    private final Integer remainingSignDays = null;
    @JsonProperty("qualificationUnlockDate")
    private final String qualificationUnlockDate = null;
    @JsonProperty("qualificationExpireTime")
    private final String qualificationExpireTime = null;

    public final String getQualificationExpireTime() {
        return this.qualificationExpireTime;
    }

    public final String getQualificationUnlockDate() {
        return this.qualificationUnlockDate;
    }

    public final Integer getRemainingSignDays() {
        return this.remainingSignDays;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Integer getContinuousSignDays() {
        return this.continuousSignDays;
    }

    public final BigDecimal getWithdrawAmount() {
        return this.withdrawAmount;
    }

    /**
     * Prints all eight fields in declaration order, including the two without getters; a null
     * field shows as the text null.
     */
    public String toString() {
        return "EarnQualificationResp(qualificationName=" + this.qualificationName + ", continuousSignDays=" + this.continuousSignDays + ", withdrawAmount=" + this.withdrawAmount + ", status=" + this.status + ", currentContinuousSignDays=" + this.currentContinuousSignDays + ", remainingSignDays=" + this.remainingSignDays + ", qualificationUnlockDate=" + this.qualificationUnlockDate + ", qualificationExpireTime=" + this.qualificationExpireTime + ")";
    }

    /**
     * Folds the fields in declaration order: each step adds the field's hash, using 0 for null,
     * then multiplies by 31, and the last field is added without multiplying. With every field
     * null the result is 0; with only qualificationExpireTime set to "a" it is 97.
     */
    public int hashCode() {
        String str = this.qualificationName;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.continuousSignDays;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        BigDecimal bigDecimal = this.withdrawAmount;
        int iHashCode3 = (iHashCode2 + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31;
        String str2 = this.status;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.currentContinuousSignDays;
        int iHashCode5 = (iHashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.remainingSignDays;
        int iHashCode6 = (iHashCode5 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str3 = this.qualificationUnlockDate;
        int iHashCode7 = (iHashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.qualificationExpireTime;
        return iHashCode7 + (str4 != null ? str4.hashCode() : 0);
    }

    /**
     * Checks identity first, then type, then compares all eight fields pairwise with
     * ObjectUtils.isEqual. The && chain stops at the first field that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this instanceof test accepts only exact
        // EarnQualificationResp instances.
        if (!(obj instanceof EarnQualificationResp)) {
            return false;
        }
        EarnQualificationResp earnQualificationResp = (EarnQualificationResp) obj;
        return ObjectUtils.isEqual(this.qualificationName, earnQualificationResp.qualificationName) && ObjectUtils.isEqual(this.continuousSignDays, earnQualificationResp.continuousSignDays) && ObjectUtils.isEqual(this.withdrawAmount, earnQualificationResp.withdrawAmount) && ObjectUtils.isEqual(this.status, earnQualificationResp.status) && ObjectUtils.isEqual(this.currentContinuousSignDays, earnQualificationResp.currentContinuousSignDays) && ObjectUtils.isEqual(this.remainingSignDays, earnQualificationResp.remainingSignDays) && ObjectUtils.isEqual(this.qualificationUnlockDate, earnQualificationResp.qualificationUnlockDate) && ObjectUtils.isEqual(this.qualificationExpireTime, earnQualificationResp.qualificationExpireTime);
    }
}
