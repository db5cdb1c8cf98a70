/*
 * Holds an update-check reply as nullable boxed values and converts it into an UpdateInfo in one
 * pass. toUpdateInfo first picks a ScanMode. It uses the free-text upgradeType when that matches a
 * known spelling, and otherwise falls back to hadNewVersion and forceUpdate. It then replaces each
 * null text field with an empty string before building the result. equals, hashCode and toString
 * work on the raw fields, not on the converted values.
 */
package unnamed;

import java.util.Locale;

/**
 * Update-check response as read from JSON. Every field may be null, and toUpdateInfo turns them
 * into an UpdateInfo with defaults filled in.
 */
public final class AppUpdateCheckResp {

    /**
     * Passed to UpdateInfo as is, so a missing code stays null there.
     */
    @JsonField("latestVersionCode")
    private final Long latestVersionCode = null;

    @JsonField("latestVersionName")
    private final String latestVersionName = null;

    /**
     * Read only when upgradeType does not resolve; any value other than true then gives NONE,
     * whatever forceUpdate holds.
     */
    @JsonField("hadNewVersion")
    private final Boolean hadNewVersion = null;

    @JsonField("newVersionTitle")
    private final String newVersionTitle = null;

    @JsonField("newVersionInfo")
    private final String newVersionInfo = null;

    @JsonField("packageName")
    private final String packageName = null;

    @JsonField("packageSize")
    private final String packageSize = null;

    @JsonField("newVersionUrl")
    private final String newVersionUrl = null;

    /**
     * Consulted only in the fallback and only once hadNewVersion is true: true gives FORCE, while
     * null or false gives OPTIONAL.
     */
    @JsonField("forceUpdate")
    private final Boolean forceUpdate = null;

    /**
     * Reduced to a primitive flag in toUpdateInfo; only a value equal to true yields true, so null
     * reads as false.
     */
    @JsonField("isPriorityAppStore")
    private final Boolean isPriorityAppStore = null;

    /**
     * Free-text mode; when it resolves to a known keyword it takes precedence over hadNewVersion
     * and forceUpdate.
     */
    @JsonField("upgradeType")
    private final String upgradeType = null;

    /**
     * Passed on unchanged, null included.
     */
    @JsonField("closeable")
    private final Boolean closeable = null;

    /**
     * Passed on unchanged, null included.
     */
    @JsonField("minSuggestedVersionCode")
    private final Long minSuggestedVersionCode = null;

    /**
     * Passed on unchanged, null included.
     */
    @JsonField("minSupportedVersionCode")
    private final Long minSupportedVersionCode = null;

    public final UpdateInfo toUpdateInfo() {
        ScanMode.defaults.getClass();
        ScanMode optional = ScanMode.OPTIONAL;
        ScanMode force = ScanMode.FORCE;
        ScanMode none = ScanMode.NONE;
        ScanMode mode;
        // Each matched case leaves with break resolved, which skips the null assignment at the end
        // of the block; both break unmatched and a null upgradeType land on that assignment.
        resolved:
        {
            String type = this.upgradeType;
            CharSequence trimmedType;
            if (type != null) {
                trimmedType = StringUtils.trim(type);
            } else {
                trimmedType = null;
            }

            // Normalize the upgrade type ("-" and " " become "_", upper case) before matching it
            unmatched:
            if (trimmedType != null) {
                String normalized = trimmedType.toString();
                if (normalized != null) {
                    normalized = kotlin.text.StringsKt.replace(normalized, "-", "_", false);
                    String underscored = kotlin.text.StringsKt.replace(normalized, " ", "_", false);
                    Locale locale = Locale.ROOT;
                    locale.getClass();
                    String key = underscored.toUpperCase(locale);
                    key.getClass();
                    // Example: " force-update " is trimmed to "force-update", becomes
                    // "force_update" and then "FORCE_UPDATE", which selects FORCE. Upper-casing
                    // with Locale.ROOT keeps the match independent of the device language.
                    switch (key) {
                        case "SUGGESTUPDATE":
                        case "OPTIONALUPDATE":
                        case "SUGGEST_UPDATE":
                        case "OPTIONAL_UPDATE":
                        case "SUGGEST":
                        case "OPTIONAL":
                            mode = optional;
                            break resolved;
                        case "MANDATORY":
                        case "MANDATORYUPDATE":
                        case "FORCED":
                        case "MANDATORY_UPDATE":
                        case "FORCEUPDATE":
                        case "FORCE_UPDATE":
                        case "FORCE":
                            mode = force;
                            break resolved;
                        case "NO_UPDATE":
                        case "NOUPDATE":
                        case "NONE":
                            mode = none;
                            break resolved;
                        // Any other text, such as "LATER", resolves nothing and is handed to the
                        // fallback below.
                        default:
                            break unmatched;
                    }
                }
            }

            mode = null;
        }

        // Unknown or missing upgrade type: derive it from the version flags
        if (mode == null) {
            Boolean hadNew = this.hadNewVersion;
            Boolean yes = true;
            // Example: upgradeType "later", hadNewVersion true and forceUpdate null give OPTIONAL.
            // With hadNewVersion null the result is NONE, even when forceUpdate is true.
            mode = !ObjectUtils.isEqual(hadNew, yes) ? none : ObjectUtils.isEqual(this.forceUpdate, yes) ? force : optional;
        }

        // Each string field below is trimmed, and a null value becomes "". UpdateInfo therefore
        // never receives null text.
        String versionName = this.latestVersionName;
        if (versionName != null) {
            versionName = StringUtils.trim(versionName).toString();
        }

        if (versionName == null) {
            versionName = "";
        }

        String title = this.newVersionTitle;
        if (title != null) {
            title = StringUtils.trim(title).toString();
        }

        if (title == null) {
            title = "";
        }

        String info = this.newVersionInfo;
        if (info != null) {
            info = StringUtils.trim(info).toString();
        }

        if (info == null) {
            info = "";
        }

        String name = this.packageName;
        if (name != null) {
            name = StringUtils.trim(name).toString();
        }

        if (name == null) {
            name = "";
        }

        String size = this.packageSize;
        if (size != null) {
            size = StringUtils.trim(size).toString();
        }

        if (size == null) {
            size = "";
        }

        String url = this.newVersionUrl;
        if (url != null) {
            url = StringUtils.trim(url).toString();
        }

        if (url == null) {
            url = "";
        }

        // Only the six text fields get defaults. latestVersionCode, closeable and the two minimum
        // codes go through as they came, and the resolved mode is all that remains of upgradeType.
        return new UpdateInfo(this.latestVersionCode, versionName, title, info, name, size, url, ObjectUtils.isEqual(this.isPriorityAppStore, true), mode, this.closeable, this.minSuggestedVersionCode, this.minSupportedVersionCode);
    }

    /**
     * Compares all fourteen raw fields with ObjectUtils.isEqual, returning false at the first
     * mismatch. Two replies whose upgradeType differs only in case or spacing are therefore
     * unequal, even though toUpdateInfo maps them to the same mode.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof AppUpdateCheckResp) {
            AppUpdateCheckResp it = (AppUpdateCheckResp) that;

            if (!ObjectUtils.isEqual(this.latestVersionCode, it.latestVersionCode)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.latestVersionName, it.latestVersionName)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.hadNewVersion, it.hadNewVersion)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.newVersionTitle, it.newVersionTitle)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.newVersionInfo, it.newVersionInfo)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.packageName, it.packageName)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.packageSize, it.packageSize)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.newVersionUrl, it.newVersionUrl)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.forceUpdate, it.forceUpdate)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.isPriorityAppStore, it.isPriorityAppStore)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.upgradeType, it.upgradeType)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.closeable, it.closeable)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.minSuggestedVersionCode, it.minSuggestedVersionCode)) {
                return false;
            }
            if (!ObjectUtils.isEqual(this.minSupportedVersionCode, it.minSupportedVersionCode)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Folds the same fourteen fields in declaration order with multiplier 31, lets a null field
     * add 0, and lets int overflow wrap. Example: with only closeable set to true, 1231 is
     * multiplied by 31 once for each of the two later fields, giving 1,182,991.
     */
    @Override
    public int hashCode() {
        int result = latestVersionCode == null ? 0 : latestVersionCode.hashCode();
        result = result * 31 + (latestVersionName == null ? 0 : latestVersionName.hashCode());
        result = result * 31 + (hadNewVersion == null ? 0 : hadNewVersion.hashCode());
        result = result * 31 + (newVersionTitle == null ? 0 : newVersionTitle.hashCode());
        result = result * 31 + (newVersionInfo == null ? 0 : newVersionInfo.hashCode());
        result = result * 31 + (packageName == null ? 0 : packageName.hashCode());
        result = result * 31 + (packageSize == null ? 0 : packageSize.hashCode());
        result = result * 31 + (newVersionUrl == null ? 0 : newVersionUrl.hashCode());
        result = result * 31 + (forceUpdate == null ? 0 : forceUpdate.hashCode());
        result = result * 31 + (isPriorityAppStore == null ? 0 : isPriorityAppStore.hashCode());
        result = result * 31 + (upgradeType == null ? 0 : upgradeType.hashCode());
        result = result * 31 + (closeable == null ? 0 : closeable.hashCode());
        result = result * 31 + (minSuggestedVersionCode == null ? 0 : minSuggestedVersionCode.hashCode());
        result = result * 31 + (minSupportedVersionCode == null ? 0 : minSupportedVersionCode.hashCode());
        return result;
    }

    /**
     * Prints the raw values before any conversion; string concatenation renders a null field as
     * the text null.
     */
    @Override
    public String toString() {
        return "AppUpdateCheckResp(latestVersionCode=" + this.latestVersionCode + ", latestVersionName=" + this.latestVersionName + ", hadNewVersion=" + this.hadNewVersion + ", newVersionTitle=" + this.newVersionTitle + ", newVersionInfo=" + this.newVersionInfo + ", packageName=" + this.packageName + ", packageSize=" + this.packageSize + ", newVersionUrl=" + this.newVersionUrl + ", forceUpdate=" + this.forceUpdate + ", isPriorityAppStore=" + this.isPriorityAppStore + ", upgradeType=" + this.upgradeType + ", closeable=" + this.closeable + ", minSuggestedVersionCode=" + this.minSuggestedVersionCode + ", minSupportedVersionCode=" + this.minSupportedVersionCode + ")";
    }
}
