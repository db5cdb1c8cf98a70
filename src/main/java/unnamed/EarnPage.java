/*
 * Immutable snapshot of the earn screen's data, in which config and features are required and
 * wallet and user may be null. copyWith derives a new page from an existing one. resolveActivePage
 * prefers the sign config carried by the user over the one in config. Equality, hashing and
 * toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EarnPage {
    public final EarnConfig config;
    public final EarnFeatures features;
    public final EarnTab tab;
    public final EarnUserInfoResp user;
    public final EarnWalletResponse wallet;

    public EarnPage(EarnConfig earnConfig, EarnFeatures earnFeatures, EarnWalletResponse earnWalletResponse, EarnUserInfoResp earnUserInfoResp, EarnTab earnTab) {
        Intrinsics.checkNotNullParameter(earnConfig, "config");
        Intrinsics.checkNotNullParameter(earnFeatures, "features");
        this.config = earnConfig;
        this.features = earnFeatures;
        this.wallet = earnWalletResponse;
        this.user = earnUserInfoResp;
        this.tab = earnTab;
    }

    /**
     * Each set bit keeps the source page's field and ignores the passed argument: 1 config, 2
     * features, 4 wallet, 8 user. The tab is always taken from the source. For example, mask 13
     * (1+4+8) keeps config, wallet and user and uses only the new features.
     */
    public static EarnPage copyWith(EarnPage earnPage, EarnConfig earnConfig, EarnFeatures earnFeatures, EarnWalletResponse earnWalletResponse, EarnUserInfoResp earnUserInfoResp, int i) {
        if ((i & 1) != 0) {
            earnConfig = earnPage.config;
        }
        if ((i & 2) != 0) {
            earnFeatures = earnPage.features;
        }
        if ((i & 4) != 0) {
            earnWalletResponse = earnPage.wallet;
        }
        if ((i & 8) != 0) {
            earnUserInfoResp = earnPage.user;
        }
        // Throws NullPointerException for a null source page even when no mask bit read from it.
        earnPage.getClass();
        Intrinsics.checkNotNullParameter(earnConfig, "config");
        Intrinsics.checkNotNullParameter(earnFeatures, "features");
        return new EarnPage(earnConfig, earnFeatures, earnWalletResponse, earnUserInfoResp, earnPage.tab);
    }

    public final EarnSignConfigResp resolveActivePage() {
        EarnSignConfigResp signConfig;
        EarnUserInfoResp earnUserInfoResp = this.user;
        // Falls back to config's sign config when user is null or the user carries no sign config.
        return (earnUserInfoResp == null || (signConfig = earnUserInfoResp.getSignConfig()) == null) ? this.config.getSignConfig() : signConfig;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnPage)) {
            return false;
        }
        EarnPage earnPage = (EarnPage) obj;
        // wallet and user may be null, so they are compared through ObjectUtils.areEqual.
        return ObjectUtils.areEqual(this.config, earnPage.config) && ObjectUtils.areEqual(this.features, earnPage.features) && ObjectUtils.areEqual(this.wallet, earnPage.wallet) && ObjectUtils.areEqual(this.user, earnPage.user) && this.tab.equals(earnPage.tab);
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order config, features, wallet, user, tab,
        // and a null wallet or user adds 0.
        int iHashCode = (this.features.hashCode() + (this.config.hashCode() * 31)) * 31;
        EarnWalletResponse earnWalletResponse = this.wallet;
        int iHashCode2 = (iHashCode + (earnWalletResponse == null ? 0 : earnWalletResponse.hashCode())) * 31;
        EarnUserInfoResp earnUserInfoResp = this.user;
        return this.tab.hashCode() + ((iHashCode2 + (earnUserInfoResp != null ? earnUserInfoResp.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "EarnPage(config=" + this.config + ", features=" + this.features + ", wallet=" + this.wallet + ", user=" + this.user + ", tab=" + this.tab + ')';
    }
}
