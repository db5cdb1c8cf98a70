/*
 * Holds the app's remote configuration as an immutable value. Its four fields are mapped by
 * serialized names, set once by the four-argument constructor and read through getters. equals and
 * hashCode compare and hash them field by field. The no-argument and int constructors both end in
 * the same defaults: an empty x5CoreLink, AppFeatureSwitches(0), and null shareLink and
 * customerServiceConfig.
 */
package unnamed;

public final class AppConfig {

    @SerializedName("customerServiceConfig")
    private final ResourceItem customerServiceConfig;

    @SerializedName("featureSwitches")
    private final AppFeatureSwitches featureSwitches;

    @SerializedName("shareLink")
    private final String shareLink;

    @SerializedName("x5CoreLink")
    private final String x5CoreLink;

    /**
     * The defaults keep x5CoreLink and featureSwitches non-null, which hashCode relies on, while
     * shareLink and customerServiceConfig stay null.
     */
    public AppConfig(int flags) {
        this("", new AppFeatureSwitches(0), null, null);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConfig)) {
            return false;
        }
        final AppConfig appConfig = (AppConfig) other;
        return ObjectUtils.areEqual(this.x5CoreLink, appConfig.x5CoreLink) && ObjectUtils.areEqual(this.featureSwitches, appConfig.featureSwitches) && ObjectUtils.areEqual(this.shareLink, appConfig.shareLink) && ObjectUtils.areEqual(this.customerServiceConfig, appConfig.customerServiceConfig);
    }

    public final ResourceItem getCustomerServiceConfig() {
        return this.customerServiceConfig;
    }

    public final String getShareLink() {
        return this.shareLink;
    }

    public final String getX5CoreLink() {
        return this.x5CoreLink;
    }

    @Override
    public final int hashCode() {
        // x5CoreLink and featureSwitches are dereferenced with no null check, so both must be
        // non-null; the other two add 0 when null. The weights come out as 31^3 for x5CoreLink,
        // 31^2 for featureSwitches, 31 for shareLink and 1 for customerServiceConfig, matching the
        // order equals compares them.
        int hash = (this.featureSwitches.hashCode() + (this.x5CoreLink.hashCode() * 31)) * 31;
        final String shareLink = this.shareLink;
        int hash2 = (hash + (shareLink == null ? 0 : shareLink.hashCode())) * 31;
        final ResourceItem customerServiceConfig = this.customerServiceConfig;
        return hash2 + (customerServiceConfig != null ? customerServiceConfig.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final String x5CoreLink = this.x5CoreLink;
        final AppFeatureSwitches featureSwitches = this.featureSwitches;
        final String shareLink = this.shareLink;
        final ResourceItem customerServiceConfig = this.customerServiceConfig;
        return "AppConfig(x5CoreLink=" + x5CoreLink + ", featureSwitches=" + featureSwitches + ", shareLink=" + shareLink
                + ", customerServiceConfig=" + customerServiceConfig + ")";
    }

    /**
     * Stores the values as given, nulls included, so callers that later hash the object must pass
     * a non-null x5CoreLink and featureSwitches.
     */
    public AppConfig(final String x5CoreLink, final AppFeatureSwitches featureSwitches, final String shareLink, final ResourceItem customerServiceConfig) {
        this.x5CoreLink = x5CoreLink;
        this.featureSwitches = featureSwitches;
        this.shareLink = shareLink;
        this.customerServiceConfig = customerServiceConfig;
    }

    public AppConfig() {
        this(0);
    }
}
