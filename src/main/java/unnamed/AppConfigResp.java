/*
 * Turns a raw app-config response into an AppConfig model and gives it value semantics over all
 * eight fields. Each field is annotated with its key name; csConfig is the key for
 * customerServiceConfig. toModel cleans the two link strings in different ways, groups the five
 * show flags into AppFeatureSwitches and converts the customer-service block with toConfig.
 * equals, hashCode and toString each read the fields in the same order.
 */
package unnamed;

public final class AppConfigResp {
    @JsonFieldName("csConfig")
    private final CustomerServiceConfig customerServiceConfig = null;
    @JsonFieldName("shareLink")
    private final String shareLink = null;
    @JsonFieldName("showAiTab")
    private final Boolean showAiTab = null;
    @JsonFieldName("showDramaLimitIcp")
    private final Boolean showDramaLimitIcp = null;
    @JsonFieldName("showDramaTab")
    private final Boolean showDramaTab = null;
    @JsonFieldName("showEarningTab")
    private final Boolean showEarningTab = null;
    @JsonFieldName("showShortStoryTab")
    private final Boolean showShortStoryTab = null;
    @JsonFieldName("x5CoreLink")
    private final String x5CoreLink = null;

    /**
     * The two links are cleaned in different ways. x5CoreLink becomes "" when absent, so the model
     * always gets a non-null string. shareLink becomes null when it is absent or trims to nothing.
     */
    public final AppConfig toModel() {
        ResourceItem customerServiceConfig;
        String str = this.x5CoreLink;
        // Example: "  abc " is trimmed to "abc"; null stays null here and becomes "" on the next
        // lines.
        String strTrimLink = str != null ? StringUtils.trim(str).toString() : null;
        if (strTrimLink == null) {
            strTrimLink = "";
        }
        // Arguments follow the AppFeatureSwitches constructor order, not the field order: drama,
        // AI, drama-limit ICP, short-story, earning. A null Boolean is passed through as null
        // rather than false.
        AppFeatureSwitches featureSwitches = new AppFeatureSwitches(this.showDramaTab, this.showAiTab, this.showDramaLimitIcp, this.showShortStoryTab, this.showEarningTab);
        String str2 = this.shareLink;
        String strTrim = str2 != null ? StringUtils.trim(str2).toString() : null;
        // Example: "   " trims to "", which has length 0, so the model gets null and never an
        // empty share link.
        String strTrim2 = strTrim != null && strTrim.length() > 0 ? strTrim : null;
        CustomerServiceConfig customerServiceConfig2 = this.customerServiceConfig;
        // A missing customer-service block maps to a null config instead of an empty one.
        if (customerServiceConfig2 != null) {
            customerServiceConfig = customerServiceConfig2.toConfig();
        } else {
            customerServiceConfig = null;
        }
        return new AppConfig(strTrimLink, featureSwitches, strTrim2, customerServiceConfig);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfigResp)) {
            return false;
        }
        AppConfigResp appConfigResp = (AppConfigResp) obj;
        // Every field is compared with ObjectUtils.areEqual, so two nulls count as equal. This
        // keeps equals in step with hashCode, which also reads all eight fields.
        if (!ObjectUtils.areEqual(this.x5CoreLink, appConfigResp.x5CoreLink) || !ObjectUtils.areEqual(this.showDramaTab, appConfigResp.showDramaTab) || !ObjectUtils.areEqual(this.showAiTab, appConfigResp.showAiTab) || !ObjectUtils.areEqual(this.showDramaLimitIcp, appConfigResp.showDramaLimitIcp) || !ObjectUtils.areEqual(this.showShortStoryTab, appConfigResp.showShortStoryTab) || !ObjectUtils.areEqual(this.showEarningTab, appConfigResp.showEarningTab) || !ObjectUtils.areEqual(this.shareLink, appConfigResp.shareLink) || !ObjectUtils.areEqual(this.customerServiceConfig, appConfigResp.customerServiceConfig)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over the same fields that equals compares, in the order
     * x5CoreLink, the five flags, shareLink, then customerServiceConfig. A null field adds 0, so
     * an instance whose fields are all null hashes to 0.
     */
    public final int hashCode() {
        int iHashCode;
        String str = this.x5CoreLink;
        int iHashCode2 = 0;
        if (str == null) {
            iHashCode = 0;
        } else {
            iHashCode = str.hashCode();
        }
        Boolean bool = this.showDramaTab;
        int iHashCode3 = (((iHashCode * 31) + (bool == null ? 0 : bool.hashCode())) * 31) + (this.showAiTab == null ? 0 : this.showAiTab.hashCode());
        Boolean bool2 = this.showDramaLimitIcp;
        int iHashCode4 = (iHashCode3 * 31) + (bool2 == null ? 0 : bool2.hashCode());
        Boolean bool3 = this.showShortStoryTab;
        int iHashCode5 = (((iHashCode4 * 31) + (bool3 == null ? 0 : bool3.hashCode())) * 31) + (this.showEarningTab == null ? 0 : this.showEarningTab.hashCode());
        String str2 = this.shareLink;
        // The trailing *31 makes room for the customerServiceConfig hash, which is added on the
        // last line.
        int iHashCode6 = ((iHashCode5 * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        CustomerServiceConfig customerServiceConfig = this.customerServiceConfig;
        if (customerServiceConfig != null) {
            iHashCode2 = customerServiceConfig.hashCode();
        }
        return iHashCode6 + iHashCode2;
    }

    public final String toString() {
        String str2 = this.x5CoreLink;
        Boolean bool = this.showDramaTab;
        Boolean bool2 = this.showAiTab;
        Boolean bool3 = this.showDramaLimitIcp;
        Boolean bool4 = this.showShortStoryTab;
        Boolean bool5 = this.showEarningTab;
        String str3 = this.shareLink;
        CustomerServiceConfig customerServiceConfig = this.customerServiceConfig;
        StringBuilder sbBuilderAppend = new StringBuilder("AppConfigResp(x5CoreLink=");
        sbBuilderAppend.append(str2);
        sbBuilderAppend.append(", showDramaTab=");
        sbBuilderAppend.append(bool);
        sbBuilderAppend.append(", showAiTab=");
        sbBuilderAppend.append(bool2);
        sbBuilderAppend.append(", showDramaLimitIcp=");
        sbBuilderAppend.append(bool3);
        sbBuilderAppend.append(", showShortStoryTab=");
        sbBuilderAppend.append(bool4);
        sbBuilderAppend.append(", showEarningTab=");
        sbBuilderAppend.append(bool5);
        sbBuilderAppend.append(", shareLink=");
        sbBuilderAppend.append(str3);
        // The label is customerServiceConfig, not the csConfig key name.
        sbBuilderAppend.append(", customerServiceConfig=");
        sbBuilderAppend.append(customerServiceConfig);
        sbBuilderAppend.append(")");
        return sbBuilderAppend.toString();
    }
}
