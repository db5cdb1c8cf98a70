/*
 * Generic model of one page of results, holding a total, a page count and the page's items of type
 * T. All three fields start null and have no constructor arguments or setters, so an instance
 * built in code stays all-null. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.List;

public final class PagedResponse<T> {

    @JsonProperty("total")
    private final Integer total = null;

    @JsonProperty("pages")
    private final Integer pages = null;

    @JsonProperty("list")
    private final List<T> list = null;

    public final List<T> getList() {
        return this.list;
    }

    public final Integer getPages() {
        return this.pages;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedResponse)) {
            return false;
        }
        PagedResponse pagedResponse = (PagedResponse) obj;
        // The list is compared through its own equals, so two pages holding equal items in the
        // same order are equal whatever T was declared as.
        return ObjectUtils.areEqual(this.total, pagedResponse.total) && ObjectUtils.areEqual(this.pages, pagedResponse.pages) && ObjectUtils.areEqual(this.list, pagedResponse.list);
    }

    public final int hashCode() {
        Integer num = this.total;
        // For example, total=5 and pages=1 with a null list give (5 * 31 + 1) * 31 = 4836.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.pages;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        List<T> list = this.list;
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        Integer num = this.total;
        Integer num2 = this.pages;
        List<T> list = this.list;
        StringBuilder sb = new StringBuilder("EarnRecordPageResp(total=");
        sb.append(num);
        sb.append(", pages=");
        sb.append(num2);
        sb.append(", list=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
