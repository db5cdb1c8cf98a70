/*
 * Paged response body mapped from the JSON keys list, total and nextFillOffset. The no-argument
 * constructor supplies the defaults: total 0, an empty list and a null offset. Equality, hashing
 * and toString cover all three fields.
 */
package unnamed;

import java.util.List;

public final class LifePagerResp<T> {

    @JsonKey("list")
    private final List<T> list;

    @JsonKey("nextFillOffset")
    private final Integer nextFillOffset;

    @JsonKey("total")
    private final Integer total;

    public LifePagerResp() {
        this.total = 0;
        this.list = KotlinEmptyList.b;
        this.nextFillOffset = null;
    }

    /**
     * nextFillOffset has no getter, so only equals, hashCode and toString read it.
     */
    public final List<T> getList() {
        return this.list;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifePagerResp)) {
            return false;
        }
        LifePagerResp lifePagerResp = (LifePagerResp) obj;
        // All three fields are compared in a null-tolerant way, so two pages that differ only in
        // nextFillOffset are unequal.
        if (!ObjectUtils.areEqual(this.total, lifePagerResp.total) || !ObjectUtils.areEqual(this.list, lifePagerResp.list) || !ObjectUtils.areEqual(this.nextFillOffset, lifePagerResp.nextFillOffset)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer num = this.total;
        // Folds total, list and nextFillOffset with multiplier 31, and a null field counts as 0.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        List<T> list = this.list;
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        Integer num2 = this.nextFillOffset;
        return iHashCode2 + (num2 != null ? num2.hashCode() : 0);
    }

    public final String toString() {
        Integer num = this.total;
        List<T> list = this.list;
        Integer num2 = this.nextFillOffset;
        StringBuilder sb = new StringBuilder("LifePagerResp(total=");
        sb.append(num);
        sb.append(", list=");
        sb.append(list);
        sb.append(", nextFillOffset=");
        sb.append(num2);
        sb.append(")");
        return sb.toString();
    }
}
