/*
 * Holds three nullable Integer counts from a chest-claim response, each tagged with a @JsonField
 * key of the same name, and exposes them through getters. equals, hashCode and toString are all
 * built from the same three fields in the same order, so objects with matching counts compare
 * equal and hash alike.
 */
package unnamed;

public final class EarnTreasureClaimResp {
    /** 奖励金币数量 */
    @JsonField("rewardCoinAmount")
    private Integer rewardCoinAmount;
    /** 今日已领取宝箱数量 */
    @JsonField("todayClaimCount")
    private Integer todayClaimCount;
    /** 今日剩余可领取宝箱数量 */
    @JsonField("remainingCount")
    private Integer remainingCount;

    public final Integer getRemainingCount() {
        return remainingCount;
    }

    public final Integer getRewardCoinAmount() {
        return rewardCoinAmount;
    }

    public final Integer getTodayClaimCount() {
        return todayClaimCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so this instanceof check accepts only this exact type and keeps
        // equals symmetric.
        if (!(o instanceof EarnTreasureClaimResp)) {
            return false;
        }
        EarnTreasureClaimResp other = (EarnTreasureClaimResp) o;
        // Fields are compared in declaration order through ObjectUtils.areEqual, and the first
        // mismatch returns false.
        if (!ObjectUtils.areEqual(rewardCoinAmount, other.rewardCoinAmount)) {
            return false;
        }
        if (!ObjectUtils.areEqual(todayClaimCount, other.todayClaimCount)) {
            return false;
        }
        if (!ObjectUtils.areEqual(remainingCount, other.remainingCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer rewardCoinAmount = this.rewardCoinAmount;
        // A null count hashes to 0. For example, rewardCoinAmount 10, todayClaimCount 2 and
        // remainingCount 3 give (10*31+2)*31+3 = 9675, because an Integer hashes to its own value.
        int hash = (rewardCoinAmount == null ? 0 : rewardCoinAmount.hashCode()) * 31;
        Integer todayClaimCount = this.todayClaimCount;
        int hash1 = (hash + (todayClaimCount == null ? 0 : todayClaimCount.hashCode())) * 31;
        Integer remainingCount = this.remainingCount;
        return hash1 + (remainingCount != null ? remainingCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer rewardCoinAmount = this.rewardCoinAmount;
        Integer todayClaimCount = this.todayClaimCount;
        Integer remainingCount = this.remainingCount;
        // Null fields print as the text null, for example
        // EarnTreasureClaimResp(rewardCoinAmount=null, todayClaimCount=2, remainingCount=3).
        return "EarnTreasureClaimResp(rewardCoinAmount=" + rewardCoinAmount + ", todayClaimCount=" + todayClaimCount
                + ", remainingCount=" + remainingCount + ")";
    }
}
