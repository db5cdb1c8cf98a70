/*
 * Response value holding an ad id, a status string and an optional reward coin count, with JSON
 * names given by @SerializedName. Equality, hashing and text cover all three fields. The fields
 * are initialised to null, and nothing in this class assigns them. Only status and rewardCoin have
 * getters.
 */
package unnamed;

public final class EarnRewardStatusResp {
    @SerializedName("adId")
    private final String adId = null;
    @SerializedName("status")
    private final String status = null;
    @SerializedName("rewardCoin")
    private final Long rewardCoin = null;

    public final Long getRewardCoin() {
        return this.rewardCoin;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Two instances are equal only when adId, status and rewardCoin are each equal, with null
     * equal to null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnRewardStatusResp)) {
            return false;
        }
        EarnRewardStatusResp rewardStatusResp = (EarnRewardStatusResp) obj;
        if (!ObjectUtils.areEqual(this.adId, rewardStatusResp.adId)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.status, rewardStatusResp.status)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.rewardCoin, rewardStatusResp.rewardCoin)) {
            return false;
        }
        return true;
    }

    /**
     * The hash uses a multiplier of 31 with 0 for each null field, consistent with equals. For
     * example, all three null gives (0 * 31 + 0) * 31 + 0 = 0.
     */
    public final int hashCode() {
        String str = this.adId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.status;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.rewardCoin;
        return iHashCode2 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        String str = this.adId;
        String str2 = this.status;
        Long l = this.rewardCoin;
        // The helper receives the class prefix, adId, the status label, status and the rewardCoin
        // label. The coin value and the closing parenthesis are appended afterwards.
        StringBuilder sbNewBuilderFour = StringHelper.newBuilderFour("EarnRewardStatusResp(adId=", str, ", status=", str2, ", rewardCoin=");
        sbNewBuilderFour.append(l);
        sbNewBuilderFour.append(")");
        return sbNewBuilderFour.toString();
    }
}
