/*
 * Immutable value describing a bottom tab entry: an enabled flag, entry text and icon URL, any of
 * which may be null, compared and hashed field by field.
 */
package unnamed;

public final class EarnBottomTabConfig {
    public final Boolean enabled;
    public final String entryText;
    public final String iconUrl;

    /**
     * No argument is null-checked, and the parameter order (text, icon, enabled) differs from the
     * field, hash and toString order, so callers must pass by position with care.
     */
    public EarnBottomTabConfig(String entryText, String iconUrl, Boolean enabled) {
        this.enabled = enabled;
        this.entryText = entryText;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EarnBottomTabConfig)) {
            return false;
        }
        EarnBottomTabConfig earnBottomTabConfig = (EarnBottomTabConfig) obj;
        if (ObjectUtils.areEqual(this.enabled, earnBottomTabConfig.enabled) && ObjectUtils.areEqual(this.entryText, earnBottomTabConfig.entryText) && ObjectUtils.areEqual(this.iconUrl, earnBottomTabConfig.iconUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.enabled;
        int i = 0;
        // A null field contributes 0; the result is (enabledHash * 31 + textHash) * 31 + iconHash,
        // so a config with all three fields null hashes to 0.
        int hashCode = bool == null ? 0 : bool.hashCode();
        String str = this.entryText;
        int hashCode2 = ((str == null ? 0 : str.hashCode()) + (hashCode * 31)) * 31;
        String str2 = this.iconUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EarnBottomTabConfig(enabled=");
        sb.append(this.enabled);
        sb.append(", entryText=");
        sb.append(this.entryText);
        sb.append(", iconUrl=");
        return StringHelper.appendTwoStrings(sb, this.iconUrl, ")");
    }
}
