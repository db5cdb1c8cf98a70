/*
 * An immutable snapshot of the home screen: city and search texts, avatar, banner and kingKong
 * lists, live display, tabs and selected tab, refresh and shell flags, plus a blocking error and
 * per-section errors. Changes are made through the static copy, which builds a new instance and
 * takes each field either from the old state or from an argument, chosen by a bit mask. equals
 * compares some fields with null-tolerant ObjectUtils.areEqual and calls equals directly on
 * others. hashCode folds the fields in declaration order with factor 31. toString prints every
 * field by name.
 */
package unnamed;

import java.util.List;

/**
 * 首页聚合得到的完整 UI 状态。
 */
public final class HomeUiState {

    /**
     * Dereferenced directly in equals and hashCode, so it is expected to be non-null. copy always
     * carries it over from the old state.
     */
    public final String cityName;

    /**
     * Like cityName, this is dereferenced directly in equals and hashCode, and copy always keeps
     * it unchanged.
     */
    public final String searchHint;

    /**
     * May be null: equals compares it with areEqual, and hashCode counts null as 0.
     */
    public final String avatarUrl;

    public final List banners;

    public final HomeLiveDisplay liveDisplay;

    public final List kingKongs;

    public final List tabs;

    /**
     * equals tolerates null here, but hashCode calls hashCode on it directly.
     */
    public final HomeTabKey selectedTabKey;

    public final boolean isRefreshing;

    public final boolean hasRenderedHomeShell;

    /**
     * Null means no blocking error. hashCode counts null as 0.
     */
    public final ErrorState blockingError;

    /**
     * Compared with areEqual in equals but hashed directly, so hashCode needs it non-null.
     */
    public final List sectionErrors;

    public HomeUiState(
            String cityName,
            String searchHint,
            String avatarUrl,
            List banners,
            HomeLiveDisplay liveDisplay,
            List kingKongs,
            List tabs,
            HomeTabKey selectedTabKey,
            boolean isRefreshing,
            boolean hasRenderedHomeShell,
            ErrorState blockingError,
            List sectionErrors) {
        this.cityName = cityName;
        this.searchHint = searchHint;
        this.avatarUrl = avatarUrl;
        this.banners = banners;
        this.liveDisplay = liveDisplay;
        this.kingKongs = kingKongs;
        this.tabs = tabs;
        this.selectedTabKey = selectedTabKey;
        this.isRefreshing = isRefreshing;
        this.hasRenderedHomeShell = hasRenderedHomeShell;
        this.blockingError = blockingError;
        this.sectionErrors = sectionErrors;
    }

    /**
     * A set mask bit keeps the old value and ignores the matching argument: 4 avatarUrl, 8
     * banners, 16 liveDisplay, 32 kingKongs, 64 tabs, 128 selectedTabKey, 256 isRefreshing, 512
     * hasRenderedHomeShell, 1024 blockingError, 2048 sectionErrors. Example: mask 3836 (every bit
     * from 4 to 2048 except 256) changes only isRefreshing. A mask of 0 takes every argument.
     */
    public static HomeUiState copy(
            HomeUiState homeUiState,
            String avatarUrl,
            List banners,
            HomeLiveDisplay liveDisplay,
            List kingKongs,
            List tabs,
            HomeTabKey selectedTabKey,
            boolean isRefreshing,
            boolean hasRenderedHomeShell,
            ErrorState blockingError,
            List sectionErrors,
            int mask) {
        // cityName and searchHint have no parameters, so no mask value can change them.
        String cityName = homeUiState.cityName;
        String searchHint = homeUiState.searchHint;
        if ((mask & 4) != 0) {
            avatarUrl = homeUiState.avatarUrl;
        }
        String newAvatarUrl = avatarUrl;
        List newBanners = (mask & 8) != 0 ? homeUiState.banners : banners;
        HomeLiveDisplay newLiveDisplay = (mask & 16) != 0 ? homeUiState.liveDisplay : liveDisplay;
        List newKingKongs = (mask & 32) != 0 ? homeUiState.kingKongs : kingKongs;
        List newTabs = (mask & 64) != 0 ? homeUiState.tabs : tabs;
        HomeTabKey newSelectedTabKey = (mask & 128) != 0 ? homeUiState.selectedTabKey : selectedTabKey;
        boolean newIsRefreshing = (mask & 256) != 0 ? homeUiState.isRefreshing : isRefreshing;
        boolean newHasRenderedHomeShell = (mask & 512) != 0 ? homeUiState.hasRenderedHomeShell : hasRenderedHomeShell;
        ErrorState newBlockingError = (mask & 1024) != 0 ? homeUiState.blockingError : blockingError;
        List newSectionErrors = (mask & 2048) != 0 ? homeUiState.sectionErrors : sectionErrors;
        return new HomeUiState(cityName, searchHint, newAvatarUrl, newBanners, newLiveDisplay, newKingKongs, newTabs, newSelectedTabKey, newIsRefreshing, newHasRenderedHomeShell, newBlockingError, newSectionErrors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeUiState)) {
            return false;
        }
        HomeUiState homeUiState = (HomeUiState) obj;
        // cityName, searchHint, liveDisplay and tabs have equals called on them directly. The
        // remaining reference fields go through areEqual, and the two flags are compared with ==.
        return this.cityName.equals(homeUiState.cityName) && this.searchHint.equals(homeUiState.searchHint) && ObjectUtils.areEqual(this.avatarUrl, homeUiState.avatarUrl) && ObjectUtils.areEqual(this.banners, homeUiState.banners) && this.liveDisplay.equals(homeUiState.liveDisplay) && ObjectUtils.areEqual(this.kingKongs, homeUiState.kingKongs) && this.tabs.equals(homeUiState.tabs) && ObjectUtils.areEqual(this.selectedTabKey, homeUiState.selectedTabKey) && this.isRefreshing == homeUiState.isRefreshing && this.hasRenderedHomeShell == homeUiState.hasRenderedHomeShell && ObjectUtils.areEqual(this.blockingError, homeUiState.blockingError) && ObjectUtils.areEqual(this.sectionErrors, homeUiState.sectionErrors);
    }

    @Override
    public final int hashCode() {
        // Any field added to equals must also be folded in here, to keep equal states producing
        // equal hashes.
        int hashMix = TextUtils2.hashMix(this.cityName.hashCode() * 31, 31, this.searchHint);
        String str = this.avatarUrl;
        int hashCombineList = BitUtils.hashCombineList(this.banners, (hashMix + (str == null ? 0 : str.hashCode())) * 31, 31);
        int hashCode = this.liveDisplay.hashCode();
        int hashCombineList2 = BitUtils.hashCombineList(this.tabs, BitUtils.hashCombineList(this.kingKongs, (hashCode + hashCombineList) * 31, 31), 31);
        int hashCode2 = this.selectedTabKey.hashCode();
        int hashCombineBoolean = HashOutlines.hashBoolean(HashOutlines.hashBoolean((hashCode2 + hashCombineList2) * 31, 31, this.isRefreshing), 31, this.hasRenderedHomeShell);
        ErrorState errorState = this.blockingError;
        int hashCode3 = (hashCombineBoolean + (errorState != null ? errorState.hashCode() : 0)) * 31;
        return this.sectionErrors.hashCode() + hashCode3;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilderFour =
                StringHelper.newBuilderFour("HomeUiState(cityName=", this.cityName, ", searchHint=", this.searchHint,
                        ", avatarUrl=");
        newBuilderFour.append(this.avatarUrl);
        newBuilderFour.append(", banners=");
        newBuilderFour.append(this.banners);
        newBuilderFour.append(", liveDisplay=");
        newBuilderFour.append(this.liveDisplay);
        newBuilderFour.append(", kingKongs=");
        newBuilderFour.append(this.kingKongs);
        newBuilderFour.append(", tabs=");
        newBuilderFour.append(this.tabs);
        newBuilderFour.append(", selectedTabKey=");
        newBuilderFour.append(this.selectedTabKey);
        newBuilderFour.append(", isRefreshing=");
        StringHelper.appendBoolPairs(newBuilderFour, this.isRefreshing, ", hasRenderedHomeShell=",
                this.hasRenderedHomeShell, ", blockingError=");
        newBuilderFour.append(this.blockingError);
        newBuilderFour.append(", sectionErrors=");
        newBuilderFour.append(this.sectionErrors);
        newBuilderFour.append(")");
        return newBuilderFour.toString();
    }
}
