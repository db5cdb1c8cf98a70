package unnamed;

import java.util.List;

/**
 * Immutable search screen state. keyword must be non-null because equals and hashCode call it
 * directly; errorMessage may be null.
 */
public final class LifeSearchUiState {
    public final String errorMessage;
    public final List historyKeywords;
    public final boolean isLoading;
    public final boolean isLoadingMore;
    public final boolean isSearchMode;
    public final String keyword;
    public final boolean hasMore;
    public final List recommendKeywords;
    public final List resultItems;

    public LifeSearchUiState(String keyword, List historyKeywords, List recommendKeywords, List resultItems, boolean isSearchMode, boolean isLoading, boolean isLoadingMore, boolean hasMore, String errorMessage) {
        this.keyword = keyword;
        this.historyKeywords = historyKeywords;
        this.recommendKeywords = recommendKeywords;
        this.resultItems = resultItems;
        this.isSearchMode = isSearchMode;
        this.isLoading = isLoading;
        this.isLoadingMore = isLoadingMore;
        this.hasMore = hasMore;
        this.errorMessage = errorMessage;
    }

    // Copies the state, taking each value whose bit is set in the mask from the source instead
    public static LifeSearchUiState copy$default(LifeSearchUiState lifeSearchUiState, String str, List list, List list2, List list3, boolean z, boolean z2, boolean z3, boolean z4, String str2, int i) {
        String str3;
        List list4;
        List list5;
        List list6;
        boolean z5;
        boolean z6;
        boolean z7;
        boolean z8;
        // Mask bits follow constructor order: keyword 1, historyKeywords 2, recommendKeywords 4,
        // resultItems 8, isSearchMode 16, isLoading 32, isLoadingMore 64, hasMore 128,
        // errorMessage 256. For example, mask 479 (511 minus 32) keeps every field from the source
        // and only takes isLoading from the argument.
        if ((i & 1) != 0) {
            str3 = lifeSearchUiState.keyword;
        } else {
            str3 = str;
        }
        if ((i & 2) != 0) {
            list4 = lifeSearchUiState.historyKeywords;
        } else {
            list4 = list;
        }
        if ((i & 4) != 0) {
            list5 = lifeSearchUiState.recommendKeywords;
        } else {
            list5 = list2;
        }
        if ((i & 8) != 0) {
            list6 = lifeSearchUiState.resultItems;
        } else {
            list6 = list3;
        }
        if ((i & 16) != 0) {
            z5 = lifeSearchUiState.isSearchMode;
        } else {
            z5 = z;
        }
        if ((i & 32) != 0) {
            z6 = lifeSearchUiState.isLoading;
        } else {
            z6 = z2;
        }
        if ((i & 64) != 0) {
            z7 = lifeSearchUiState.isLoadingMore;
        } else {
            z7 = z3;
        }
        if ((i & 128) != 0) {
            z8 = lifeSearchUiState.hasMore;
        } else {
            z8 = z4;
        }
        // errorMessage starts from the argument and is swapped for the source value only when bit
        // 256 is set, giving the same result as the other fields.
        String str4 = str2;
        if ((i & 256) != 0) {
            str4 = lifeSearchUiState.errorMessage;
        }
        return new LifeSearchUiState(str3, list4, list5, list6, z5, z6, z7, z8, str4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifeSearchUiState)) {
            return false;
        }
        LifeSearchUiState lifeSearchUiState = (LifeSearchUiState) obj;
        if (!this.keyword.equals(lifeSearchUiState.keyword) || !ObjectUtils.equal(this.historyKeywords, lifeSearchUiState.historyKeywords) || !ObjectUtils.equal(this.recommendKeywords, lifeSearchUiState.recommendKeywords) || !ObjectUtils.equal(this.resultItems, lifeSearchUiState.resultItems) || this.isSearchMode != lifeSearchUiState.isSearchMode || this.isLoading != lifeSearchUiState.isLoading || this.isLoadingMore != lifeSearchUiState.isLoadingMore || this.hasMore != lifeSearchUiState.hasMore || !ObjectUtils.equal(this.errorMessage, lifeSearchUiState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with multiplier 31, matching the fields compared
        // in equals; a null errorMessage adds 0.
        int iA = MiscUtils.mixHash(this.resultItems, MiscUtils.mixHash(this.recommendKeywords, MiscUtils.mixHash(this.historyKeywords, this.keyword.hashCode() * 31, 31), 31), 31);
        int iA2 = MiscUtils.mixFlag(MiscUtils.mixFlag(MiscUtils.mixFlag(MiscUtils.mixFlag(iA, 31, this.isSearchMode), 31, this.isLoading), 31, this.isLoadingMore), 31, this.hasMore);
        String str = this.errorMessage;
        return iA2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Fields print in constructor order; keep this in step with the constructor when adding
        // one.
        StringBuilder sb = new StringBuilder("LifeSearchUiState(keyword=");
        sb.append(this.keyword);
        sb.append(", historyKeywords=");
        sb.append(this.historyKeywords);
        sb.append(", recommendKeywords=");
        sb.append(this.recommendKeywords);
        sb.append(", resultItems=");
        sb.append(this.resultItems);
        sb.append(", isSearchMode=");
        StringHelper.appendFlags(sb, this.isSearchMode, ", isLoading=", this.isLoading, ", isLoadingMore=");
        StringHelper.appendFlags(sb, this.isLoadingMore, ", hasMore=", this.hasMore, ", errorMessage=");
        return StringHelper.finish(sb, this.errorMessage, ")");
    }
}
