package unnamed;

import java.util.List;

/** One page of a paged endpoint: {total, pages, list}. */
public final class PageResult<T> {
    public final List<T> list;
    public final int total;
    public final int pages;

    public PageResult(List<T> list, int total, int pages) {
        this.list = list;
        this.total = total;
        this.pages = pages;
    }

    public List<T> getItems() {
        return list;
    }
}
