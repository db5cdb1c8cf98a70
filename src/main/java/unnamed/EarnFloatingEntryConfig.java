/*
 * Value holder for three JSON-keyed settings of a floating earn entry: whether it is enabled, the
 * pages it shows on, and a material URL. Every field starts null, so each getter may return null.
 * hashCode counts a null field as 0.
 */
package unnamed;

import java.util.List;

public final class EarnFloatingEntryConfig {
    @JsonKey("enabled")
    private final Boolean enabled = null;
    @JsonKey("displayPages")
    private final List<String> displayPages = null;
    @JsonKey("materialUrl")
    private final String materialUrl = null;

    public final List<String> getDisplayPages() {
        return this.displayPages;
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getMaterialUrl() {
        return this.materialUrl;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof EarnFloatingEntryConfig) {
                // Fields are compared in declaration order with ObjectUtils.areEqual, and the
                // first mismatch returns false.
                if(ObjectUtils.areEqual(this.enabled, ((EarnFloatingEntryConfig)other).enabled)) {
                    if(ObjectUtils.areEqual(this.displayPages, ((EarnFloatingEntryConfig)other).displayPages)) {
                        return ObjectUtils.areEqual(this.materialUrl, ((EarnFloatingEntryConfig)other).materialUrl);
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int enabledBase;
        Boolean resultEnabled = this.enabled;
        if(resultEnabled == null) {
            enabledBase = 0;
        }
        else {
            enabledBase = resultEnabled.hashCode();
        }
        // Uses the usual 31-multiplier combination. For example, enabled TRUE (hash 1231) with
        // both other fields null gives 1231 × 31 × 31 = 1182991, and all-null gives 0.
        int startRecord = enabledBase * 0x1F;
        List pagesThis = this.displayPages;
        int startBase;
        if(pagesThis == null) {
            startBase = 0;
        }
        else {
            startBase = pagesThis.hashCode();
        }
        int pagesUrl = (startRecord + startBase) * 0x1F;
        String resultUrl = this.materialUrl;
        if(resultUrl == null) {
            return pagesUrl;
        }
        return pagesUrl + resultUrl.hashCode();
    }

    @Override
    public String toString() {
        // toString lists all three fields in declaration order, nulls included.
        Boolean enabled = this.enabled;
        List displayPages = this.displayPages;
        String materialUrl = this.materialUrl;
        return StringHelper.appendTwoStrings(
                new StringBuilder("EarnFloatingEntryConfig(enabled=").append(enabled).append(", displayPages=").append(displayPages).append(", materialUrl="),
                materialUrl, ")"
        );
    }
}
