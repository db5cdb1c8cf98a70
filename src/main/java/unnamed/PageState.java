/*
 * Immutable snapshot of a paged earnings list: the current page object, a kind string, ledger
 * records, withdraw orders, the page number, flags for more pages, loading and busy, plus the last
 * error. Changes are made by building a new instance through copy, whose bitmask picks which
 * fields carry over from the old state, and equality covers every field, so callers can detect a
 * real change by comparing snapshots.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageState {
    public final EarnPage page;
    public final String kind;
    public final List<EarnLedgerRecordResp> records;
    public final List<EarnWithdrawOrderResp> orders;
    public final int pageNumber;
    public final boolean hasMore;
    public final boolean loading;
    public final boolean busy;
    /**
     * Nullable; Throwable does not override equals, so two states holding different exception
     * objects never compare equal even with the same message.
     */
    public final Exception error;

    /**
     * kind must be non-null, because getClass on it throws NullPointerException; page and error
     * may be null, and the lists are not checked here.
     */
    public PageState(EarnPage page, String kind, List<EarnLedgerRecordResp> records, List<EarnWithdrawOrderResp> orders, int pageNumber, boolean hasMore, boolean loading, boolean busy, Exception error) {
        kind.getClass();
        this.page = page;
        this.kind = kind;
        this.records = records;
        this.orders = orders;
        this.pageNumber = pageNumber;
        this.hasMore = hasMore;
        this.loading = loading;
        this.busy = busy;
        this.error = error;
    }

    /**
     * Each set bit in mask keeps the old state's field instead of the argument: 1 page, 2 kind, 4
     * records, 8 orders, 16 pageNumber, 32 hasMore, 64 loading, 128 busy, 256 error. Example: to
     * change only loading, pass loading = true with mask 447 (511 minus 64), so every other field
     * comes from state; mask 0 takes all arguments as given.
     */
    public static PageState copy(PageState state, EarnPage page, String kind, List records, List orders, int pageNumber, boolean hasMore, boolean loading, boolean busy, Exception error, int mask) {
        EarnPage newPage;
        String newKind;
        List newRecords;
        List newOrders;
        int newPageNumber;
        boolean newHasMore;
        boolean newLoading;
        boolean newBusy;
        Exception newError;
        if ((mask & 1) != 0) {
            newPage = state.page;
        } else {
            newPage = page;
        }
        if ((mask & 2) != 0) {
            newKind = state.kind;
        } else {
            newKind = kind;
        }
        if ((mask & 4) != 0) {
            newRecords = state.records;
        } else {
            newRecords = records;
        }
        if ((mask & 8) != 0) {
            newOrders = state.orders;
        } else {
            newOrders = orders;
        }
        if ((mask & 16) != 0) {
            newPageNumber = state.pageNumber;
        } else {
            newPageNumber = pageNumber;
        }
        if ((mask & 32) != 0) {
            newHasMore = state.hasMore;
        } else {
            newHasMore = hasMore;
        }
        if ((mask & 64) != 0) {
            newLoading = state.loading;
        } else {
            newLoading = loading;
        }
        if ((mask & 128) != 0) {
            newBusy = state.busy;
        } else {
            newBusy = busy;
        }
        if ((mask & 256) != 0) {
            newError = state.error;
        } else {
            newError = error;
        }
        // After the choice is made, state, kind and both lists must be non-null, or a
        // NullPointerException is thrown before any instance is built.
        state.getClass();
        newKind.getClass();
        newRecords.getClass();
        newOrders.getClass();
        return new PageState(newPage, newKind, newRecords, newOrders, newPageNumber, newHasMore, newLoading, newBusy, newError);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageState)) {
            return false;
        }
        PageState pageState = (PageState) obj;
        if (!ObjectUtils.areEqual(this.page, pageState.page) || !ObjectUtils.areEqual(this.kind, pageState.kind) || !ObjectUtils.areEqual(this.records, pageState.records) || !ObjectUtils.areEqual(this.orders, pageState.orders) || this.pageNumber != pageState.pageNumber || this.hasMore != pageState.hasMore || this.loading != pageState.loading || this.busy != pageState.busy || !ObjectUtils.areEqual(this.error, pageState.error)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals checks them, starting from
     * the page hash (0 when null), and then adds the error hash, which is also 0 when null.
     */
    public final int hashCode() {
        int errorHash = 0;
        int hashCode;
        EarnPage earnPage = this.page;
        if (earnPage == null) {
            hashCode = 0;
        } else {
            hashCode = earnPage.hashCode();
        }
        int kindHash = TextUtils2.hashMix(hashCode * 31, 31, this.kind);
        int combineList = BitUtils.hashCombineList(this.records, kindHash, 31);
        int combineList2 = BitUtils.hashCombineList(this.orders, combineList, 31);
        int hashCombineBoolean = HashOutlines.hashBoolean(HashOutlines.hashBoolean(HashOutlines.hashBoolean(BitUtils.hashCombineInts(this.pageNumber, combineList2, 31), 31, this.hasMore), 31, this.loading), 31, this.busy);
        Exception exc = this.error;
        if (exc != null) {
            errorHash = exc.hashCode();
        }
        return hashCombineBoolean + errorHash;
    }

    /**
     * Labels the text as State(...) rather than using the class name, listing every field in
     * declaration order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(page=");
        sb.append(this.page);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", records=");
        sb.append(this.records);
        sb.append(", orders=");
        sb.append(this.orders);
        sb.append(", pageNumber=");
        sb.append(this.pageNumber);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", loading=");
        StringHelper.appendBoolPairs(sb, this.loading, ", busy=", this.busy, ", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds an empty first state: no page, empty lists, page 0, all flags false and no error. Bit
     * 2 of mask replaces the kind with "coin", e.g. PageState(null, 2) has kind "coin", while
     * PageState("x", 0) keeps "x"; without that bit kind must be non-null.
     */
    public PageState(String kind, int mask) {
        this((EarnPage) null, (mask & 2) != 0 ? "coin" : kind, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), 0, false, false, false, (Exception) null);
    }
}
