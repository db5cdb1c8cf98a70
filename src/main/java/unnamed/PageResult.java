package unnamed;

import java.util.List;

/**
 * One page of a paged list, as the backend sends it: {total, pages, list}.
 */
public final class PageResult<T> {
    @JsonProperty("total")
    public final Integer total = null;
    @JsonProperty("pages")
    public final Integer pages = null;
    @JsonProperty("list")
    public final List<T> list = null;

    public final Integer getTotal() {
        return this.total;
    }

    public final List<T> getList() {
        return this.list;
    }

    @Override
    public final String toString() {
        return "PageResult(total=" + this.total + ", pages=" + this.pages + ", list=" + this.list + ")";
    }
}
