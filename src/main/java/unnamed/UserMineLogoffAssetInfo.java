/*
 * Immutable holder of seven values: three int totals, a list of tenant names, two long times and a
 * cool-down day count. equals, hashCode and toString all cover the fields in declaration order.
 */
package unnamed;

import java.util.List;

public final class UserMineLogoffAssetInfo {
    public final int pointsTotal;
    public final int welfareCouponTotal;
    public final int unfinishedOrderTotal;
    public final List unfinishedOrderTenantNames;
    public final long earliestDeactivateTime;
    public final long lastFinishedOrderTime;
    public final int coolDownDays;

    /**
     * Arguments follow declaration order. i, i2 and i3 are the three totals, list is the tenant
     * names, j and j2 are the two times, and i4 is coolDownDays. Nothing is checked for null.
     */
    public UserMineLogoffAssetInfo(int i, int i2, int i3, List list, long j, long j2, int i4) {
        this.pointsTotal = i;
        this.welfareCouponTotal = i2;
        this.unfinishedOrderTotal = i3;
        this.unfinishedOrderTenantNames = list;
        this.earliestDeactivateTime = j;
        this.lastFinishedOrderTime = j2;
        this.coolDownDays = i4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserMineLogoffAssetInfo)) {
            return false;
        } else {
            UserMineLogoffAssetInfo other = (UserMineLogoffAssetInfo) o;
            if (this.pointsTotal != other.pointsTotal) {
                return false;
            } else if (this.welfareCouponTotal != other.welfareCouponTotal) {
                return false;
            } else if (this.unfinishedOrderTotal != other.unfinishedOrderTotal) {
                return false;
            } else if (!this.unfinishedOrderTenantNames.equals(other.unfinishedOrderTenantNames)) {
                return false;
            } else if (this.earliestDeactivateTime != other.earliestDeactivateTime) {
                return false;
            } else if (this.lastFinishedOrderTime != other.lastFinishedOrderTime) {
                return false;
            } else if (this.coolDownDays != other.coolDownDays) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the chain starts at pointsTotal*31; for
        // example, 5 points gives 155.
        int hash = Integer.hashCode(this.pointsTotal) * 31;
        hash = MiscUtils.hashCombineInt(this.welfareCouponTotal, hash, 31);
        hash = MiscUtils.hashCombineInt(this.unfinishedOrderTotal, hash, 31);
        hash = FormatUtils.hashCombineLong(FormatUtils.hashCombineLong(MiscUtils.hashCombineObject(this.unfinishedOrderTenantNames, hash, 31), 31, this.earliestDeactivateTime), 31, this.lastFinishedOrderTime);
        // coolDownDays is added last, without a further multiply.
        return Integer.hashCode(this.coolDownDays) + hash;
    }

    @Override
    public final String toString() {
        // The helper starts the text with the first two totals, and the remaining fields are
        // appended in declaration order.
        StringBuilder stringBuilder = LogStringHelper.newBuilderTwoInts(this.pointsTotal, this.welfareCouponTotal,
            "UserMineLogoffAssetInfo(pointsTotal=", ", welfareCouponTotal=", ", unfinishedOrderTotal=");
        stringBuilder.append(this.unfinishedOrderTotal);
        stringBuilder.append(", unfinishedOrderTenantNames=");
        stringBuilder.append(this.unfinishedOrderTenantNames);
        stringBuilder.append(", earliestDeactivateTime=");
        stringBuilder.append(this.earliestDeactivateTime);
        FormatUtils.appendLongAndLabel(stringBuilder, ", lastFinishedOrderTime=", this.lastFinishedOrderTime, ", coolDownDays=");
        return StringHelper.appendIntAndString(stringBuilder, this.coolDownDays, ")");
    }
}
