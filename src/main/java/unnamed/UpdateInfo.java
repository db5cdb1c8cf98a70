/*
 * Holds one update offer as immutable fields, where the boxed Long and Boolean fields use null for
 * a value the backend left out. hasUpdate sets any upgrade type but NONE apart, and isCloseable
 * combines the upgrade type with the closeable flag.
 */
package unnamed;

/**
 * An app update offered by the backend (AppUpdateCheckResp.toUpdateInfo), shown by
 * UpdateDialogFragment. Text fields are never null.
 */
public final class UpdateInfo {
    /**
     * Null when no code was sent; UpdateDialog passes it on as -1.
     */
    public final Long latestVersionCode;
    public final String versionName;
    public final String title;
    public final String content;
    public final String packageName;
    public final String packageSize;
    public final String updateUrl;
    public final boolean useAppMarket;
    public final ScanMode upgradeType;
    /**
     * Three states: null for not sent, true, false.
     */
    public final Boolean closeable;
    public final Long minSuggestedVersionCode;
    public final Long minSupportedVersionCode;

    public UpdateInfo(Long latestVersionCode, String versionName, String title, String content, String packageName,
            String packageSize, String updateUrl, boolean useAppMarket, ScanMode upgradeType, Boolean closeable,
            Long minSuggestedVersionCode, Long minSupportedVersionCode) {
        this.latestVersionCode = latestVersionCode;
        this.versionName = versionName;
        this.title = title;
        this.content = content;
        this.packageName = packageName;
        this.packageSize = packageSize;
        this.updateUrl = updateUrl;
        this.useAppMarket = useAppMarket;
        this.upgradeType = upgradeType;
        this.closeable = closeable;
        this.minSuggestedVersionCode = minSuggestedVersionCode;
        this.minSupportedVersionCode = minSupportedVersionCode;
    }

    public String getDownloadUrl() {
        return updateUrl;
    }

    public boolean hasUpdate() {
        return upgradeType != ScanMode.NONE;
    }

    /**
     * A forced update can't be closed; otherwise the backend's closeable flag decides, and an
     * absent flag allows closing.
     */
    public boolean isCloseable(ScreenType scene) {
        // FORCE wins over the flag: a forced offer with closeable true still returns false.
        if (upgradeType == ScanMode.FORCE) {
            return false;
        }
        // The null check must come first, because unboxing a null Boolean would throw
        // NullPointerException.
        return closeable == null || closeable;
    }
}
