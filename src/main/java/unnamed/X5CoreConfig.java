/*
 * Settings for installing a browser core locally: a download URL plus fixed 32-bit and 64-bit core
 * file names and a directory name. The version 46514 and two true flags appear only in hashing and
 * text, not as fields.
 */
package unnamed;

public final class X5CoreConfig {
    public final String coreDirectoryName;
    public final String coreDownloadUrl;
    public final String coreFileName32;
    public final String coreFileName64;

    /**
     * Bit 2 of mask replaces the URL with an empty string, and other bits are ignored. The file
     * names and directory are identical in every instance.
     */
    public X5CoreConfig(String coreDownloadUrl, int mask) {
        String url = (mask & 2) != 0 ? "" : coreDownloadUrl;
        this.coreDownloadUrl = url;
        this.coreFileName32 = "tbs_core_046514_32.tbs";
        this.coreFileName64 = "tbs_core_046514_64.tbs";
        this.coreDirectoryName = "tbs";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof X5CoreConfig) {
            X5CoreConfig x5CoreConfig = (X5CoreConfig) obj;
            // Compares fields with String.equals. Because the other three are constants,
            // coreDownloadUrl is the only field that can make two instances differ.
            if (this.coreDownloadUrl.equals(x5CoreConfig.coreDownloadUrl) && this.coreFileName32.equals(x5CoreConfig.coreFileName32) && this.coreFileName64.equals(x5CoreConfig.coreFileName64) && this.coreDirectoryName.equals(x5CoreConfig.coreDirectoryName)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes true, the URL, the version 46514 and the three names with multiplier 31, then adds
        // the hash of true once more.
        return Boolean.hashCode(true) + HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(BitUtils.hashCombineInts(46514, HashBuilder.hashMix(Boolean.hashCode(true) * 31, 31, this.coreDownloadUrl), 31), 31, this.coreFileName32), 31, this.coreFileName64), 31, this.coreDirectoryName);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("X5CoreConfig(enableLocalCoreInstall=");
        sb.append(true);
        sb.append(", coreDownloadUrl=");
        sb.append(this.coreDownloadUrl);
        sb.append(", coreVersion=46514, coreFileName32=");
        sb.append(this.coreFileName32);
        sb.append(", coreFileName64=");
        sb.append(this.coreFileName64);
        sb.append(", coreDirectoryName=");
        sb.append(this.coreDirectoryName);
        sb.append(", enableInstallReceiverHook=");
        sb.append(true);
        sb.append(')');
        return sb.toString();
    }
}
