/*
 * Holds five optional on/off flags read from JSON by their JsonProperty names, each a Boolean that
 * stays null when not given. Instances are immutable, and the no-argument and int constructors
 * both yield an object with every flag null. equals, hashCode and toString all walk the flags in
 * the constructor's parameter order, showDramaTab first and showEarningTab last, which differs
 * from the order the fields are declared in.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class AppFeatureSwitches {
    @JsonProperty("showAiTab")
    private final Boolean showAiTab;
    @JsonProperty("showDramaLimitIcp")
    private final Boolean showDramaLimitIcp;
    @JsonProperty("showDramaTab")
    private final Boolean showDramaTab;
    @JsonProperty("showEarningTab")
    private final Boolean showEarningTab;
    @JsonProperty("showShortStoryTab")
    private final Boolean showShortStoryTab;

    /**
     * Parameters come in a different order from the fields above, so positional callers must pass
     * showDramaTab first and showAiTab second.
     */
    public AppFeatureSwitches(Boolean showDramaTab, Boolean showAiTab, Boolean showDramaLimitIcp, Boolean showShortStoryTab, Boolean showEarningTab) {
        this.showDramaTab = showDramaTab;
        this.showAiTab = showAiTab;
        this.showDramaLimitIcp = showDramaLimitIcp;
        this.showShortStoryTab = showShortStoryTab;
        this.showEarningTab = showEarningTab;
    }

    /**
     * The int argument is ignored, and every flag is left null.
     */
    public AppFeatureSwitches(int i) {
        this(null, null, null, null, null);
    }

    /**
     * Compares the five flags with null-aware equality. Two instances with the same flags null are
     * equal, while null and FALSE count as different.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppFeatureSwitches)) {
            return false;
        }
        AppFeatureSwitches appFeatureSwitches = (AppFeatureSwitches) obj;
        if (!Intrinsics.areEqual(this.showDramaTab, appFeatureSwitches.showDramaTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showAiTab, appFeatureSwitches.showAiTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showDramaLimitIcp, appFeatureSwitches.showDramaLimitIcp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showShortStoryTab, appFeatureSwitches.showShortStoryTab)) {
            return false;
        }
        if (Intrinsics.areEqual(this.showEarningTab, appFeatureSwitches.showEarningTab)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the flags with multiplier 31, adding 0 for a null flag. Example: with only
     * showEarningTab set to TRUE the result is 1231, Boolean.TRUE's hash, because that flag is
     * added last without a multiplier. With every flag null the result is 0.
     */
    @Override
    public final int hashCode() {
        Boolean dramaTab = this.showDramaTab;
        int i = 0;
        int hash = (dramaTab == null ? 0 : dramaTab.hashCode()) * 31;
        Boolean aiTab = this.showAiTab;
        hash = (hash + (aiTab == null ? 0 : aiTab.hashCode())) * 31;
        Boolean dramaLimitIcp = this.showDramaLimitIcp;
        hash = (hash + (dramaLimitIcp == null ? 0 : dramaLimitIcp.hashCode())) * 31;
        Boolean shortStoryTab = this.showShortStoryTab;
        hash = (hash + (shortStoryTab == null ? 0 : shortStoryTab.hashCode())) * 31;
        Boolean earningTab = this.showEarningTab;
        if (earningTab != null) {
            i = earningTab.hashCode();
        }
        return hash + i;
    }

    @Override
    public final String toString() {
        Boolean dramaTab = this.showDramaTab;
        Boolean aiTab = this.showAiTab;
        Boolean dramaLimitIcp = this.showDramaLimitIcp;
        Boolean shortStoryTab = this.showShortStoryTab;
        Boolean earningTab = this.showEarningTab;
        return "AppFeatureSwitches(showDramaTab=" + dramaTab + ", showAiTab=" + aiTab + ", showDramaLimitIcp=" + dramaLimitIcp + ", showShortStoryTab=" + shortStoryTab + ", showEarningTab=" + earningTab + ")";
    }

    public AppFeatureSwitches() {
        this(0);
    }
}
