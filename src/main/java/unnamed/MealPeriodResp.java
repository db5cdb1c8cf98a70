/*
 * Immutable response for one meal period, with six nullable fields keyed by matching JSON names
 * and value-style equals, hashCode and toString. Every field starts as null. completedCount has no
 * getter but still takes part in equality, hashing and the text form.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class MealPeriodResp {

    public final Boolean getCompleted() {
        return this.completed;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getRewardCoinAmount() {
        return this.rewardCoinAmount;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MealPeriodResp)) {
            return false;
        }
        MealPeriodResp mealPeriodResp = (MealPeriodResp) object;
        return Intrinsics.areEqual(this.name, mealPeriodResp.name)
                && Intrinsics.areEqual(this.startTime, mealPeriodResp.startTime)
                && Intrinsics.areEqual(this.endTime, mealPeriodResp.endTime)
                && Intrinsics.areEqual(this.rewardCoinAmount, mealPeriodResp.rewardCoinAmount)
                && Intrinsics.areEqual(this.completedCount, mealPeriodResp.completedCount)
                && Intrinsics.areEqual(this.completed, mealPeriodResp.completed);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null as 0 and
        // wrapping on int overflow. With only completed set to TRUE the hash is Boolean.TRUE's
        // 1231, and all nulls give 0.
        String str = this.name;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.startTime;
        int hashCode2 = ((str2 == null ? 0 : str2.hashCode()) + hashCode * 31) * 31;
        String str3 = this.endTime;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.rewardCoinAmount;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.completedCount;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.completed;
        return hashCode5 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.startTime;
        String str3 = this.endTime;
        Integer num = this.rewardCoinAmount;
        Integer num2 = this.completedCount;
        Boolean bool = this.completed;
        // The text is labeled EarnMealPeriodResp rather than the class name. StringHelper opens it
        // with name, startTime and the endTime label, and the rest is appended in field order.
        StringBuilder sb = StringHelper.newBuilderFour("EarnMealPeriodResp(name=", str, ", startTime=", str2, ", endTime=");
        sb.append(str3);
        sb.append(", rewardCoinAmount=");
        sb.append(num);
        sb.append(", completedCount=");
        sb.append(num2);
        sb.append(", completed=");
        sb.append(bool);
        sb.append(")");
        return sb.toString();
    }
    /**
     * A null in any field means the value is absent, and the getters return boxed values as they
     * are, so callers must null-check rewardCoinAmount and completed before unboxing.
     */
    @JsonName("name")
    private final String name = null;
    @JsonName("startTime")
    private final String startTime = null;
    @JsonName("endTime")
    private final String endTime = null;
    @JsonName("rewardCoinAmount")
    private final Integer rewardCoinAmount = null;
    @JsonName("completedCount")
    private final Integer completedCount = null;
    @JsonName("completed")
    private final Boolean completed = null;
}
