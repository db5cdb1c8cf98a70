/*
 * Immutable record of one web file download: source url, download id, file name, local uri, status
 * text and last update time in milliseconds, with all six fields used in equals, hashCode and
 * toString.
 */
package unnamed;

public final class WebFileDownloadRecord {
    public final String url;
    public final long downloadId;
    public final String fileName;
    public final String localUri;
    public final String status;
    public final long updatedAtMillis;

    /**
     * Parameter order differs from field order, with fileName before downloadId and
     * updatedAtMillis before localUri and status, so positional calls must follow this signature.
     */
    public WebFileDownloadRecord(String url, String fileName, long downloadId, long updatedAtMillis, String localUri, String status) {
        // The four strings are required, and a null one throws NullPointerException before any
        // field is set.
        url.getClass();
        fileName.getClass();
        localUri.getClass();
        status.getClass();
        this.url = url;
        this.downloadId = downloadId;
        this.fileName = fileName;
        this.localUri = localUri;
        this.status = status;
        this.updatedAtMillis = updatedAtMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebFileDownloadRecord)) {
            return false;
        }
        WebFileDownloadRecord other = (WebFileDownloadRecord) o;
        if (!ObjectUtils.equal(url, other.url)) {
            return false;
        }
        // downloadId and updatedAtMillis both count, so the same file recorded again with a new
        // timestamp is a different value.
        if (downloadId != other.downloadId) {
            return false;
        }
        if (!ObjectUtils.equal(fileName, other.fileName)) {
            return false;
        }
        if (!ObjectUtils.equal(localUri, other.localUri)) {
            return false;
        }
        if (!ObjectUtils.equal(status, other.status)) {
            return false;
        }
        return updatedAtMillis == other.updatedAtMillis;
    }

    @Override
    public final int hashCode() {
        // Folds url, downloadId, fileName, localUri and status in field order, each step with
        // multiplier 31, then adds the hash of updatedAtMillis.
        int result = TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix(CommonUtils4.hashCombine(url.hashCode() * 31, 31, downloadId), 31, fileName), 31, localUri), 31, status);
        return Long.hashCode(updatedAtMillis) + result;
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order as equals, ending with ')'.
        StringBuilder builder = new StringBuilder("WebFileDownloadRecord(url=");
        builder.append(url);
        builder.append(", downloadId=");
        builder.append(downloadId);
        TextUtils2.appendFourStrings(builder, ", fileName=", fileName, ", localUri=", localUri);
        StringHelper.appendThreeStrings(builder, ", status=", status, ", updatedAtMillis=");
        return StringHelper.appendLongThenString(updatedAtMillis, ")", builder);
    }
}
