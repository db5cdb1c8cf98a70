/*
 * Holder with final fields for one page of results: an item list, the next page number and a
 * more-available flag. equals, hashCode and toString all cover those three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SearchPage {
    public final boolean hasMore;
    public final ArrayList items;
    public final int nextPageNo;

    public SearchPage(ArrayList items, int nextPageNo, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
        this.nextPageNo = nextPageNo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPage)) {
            return false;
        }
        SearchPage searchPage = (SearchPage) obj;
        // items must be non-null, because both equals and hashCode call methods on it directly.
        // List equality compares elements pairwise in order.
        return this.items.equals(searchPage.items) && this.hasMore == searchPage.hasMore && this.nextPageNo == searchPage.nextPageNo;
    }

    public final int hashCode() {
        // Computes items.hashCode() * 31, mixes in hasMore with HashOutlines.hashBoolean, then
        // adds nextPageNo without a further multiply. Because items is a mutable ArrayList,
        // changing its contents changes this hash.
        return Integer.hashCode(this.nextPageNo) + HashOutlines.hashBoolean(this.items.hashCode() * 31, 31, this.hasMore);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchPage(items=");
        sb.append(this.items);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", nextPageNo=");
        return BuilderOutlines.finishWithInt(sb, this.nextPageNo, ")");
    }
}
