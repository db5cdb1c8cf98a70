/*
 * Generic paged response holding a total, one page of items and a nextFillOffset, each keyed by
 * its JsonName and each possibly null. The no-argument constructor leaves all three null; equals,
 * hashCode and toString compare and print all three fields.
 */
package unnamed;

import java.util.List;

public final class IotPageResp<T> {
    @JsonName("total")
    private final Long total;
    @JsonName("list")
    private final List<T> list;
    @JsonName("nextFillOffset")
    private final Integer nextFillOffset;

    public IotPageResp() {
        this.total = null;
        this.list = null;
        this.nextFillOffset = null;
    }

    public final List getList() {
        return this.list;
    }

    public final Long getTotal() {
        return this.total;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IotPageResp)) return false;
        IotPageResp resp = (IotPageResp) obj;
        if (!ObjectUtils.areEqual(this.total, resp.total)) return false;
        if (!ObjectUtils.areEqual(this.list, resp.list)) return false;
        if (!ObjectUtils.areEqual(this.nextFillOffset, resp.nextFillOffset)) return false;
        return true;
    }

    public int hashCode() {
        Long l = this.total;
        // Combines as (hash(total)*31 + hash(list))*31 + hash(nextFillOffset), with null counting
        // 0; e.g. total 2L with the rest null gives 2*31*31 = 1922.
        int result = (l == null ? 0 : l.hashCode()) * 31;
        List list = this.list;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        Integer i = this.nextFillOffset;
        return result + (i == null ? 0 : i.hashCode());
    }

    public String toString() {
        Long l = this.total;
        List list = this.list;
        Integer i = this.nextFillOffset;
        return "IotPageResp(total=" + l + ", list=" + list + ", nextFillOffset=" + i + ")";
    }
}
