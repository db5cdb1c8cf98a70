/*
 * Outcome of a web file operation: a success flag, optional data and an optional message, with
 * equality, hashing and text over all three.
 */
package unnamed;

public final class WebFileOperationResult {
    public final boolean success;

    public final Object data;

    public final String message;

    public WebFileOperationResult(Object data, String message, int mask, boolean success) {
        // bit 2 of the mask drops the data, bit 4 the message
        Object obj = (mask & 2) != 0 ? null : data;
        String str = (mask & 4) != 0 ? null : message;
        this.success = success;
        this.data = obj;
        this.message = str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebFileOperationResult)) {
            return false;
        }
        WebFileOperationResult webFileOperationResult = (WebFileOperationResult) other;
        return this.success == webFileOperationResult.success && ObjectUtils.areEqual(this.data, webFileOperationResult.data) && ObjectUtils.areEqual(this.message, webFileOperationResult.message);
    }

    public int hashCode() {
        // For example, success false with null data and message gives Boolean.hashCode(false) =
        // 1237, then 1237 * 31 * 31 = 1188757.
        int iHashCode = Boolean.hashCode(this.success) * 31;
        Object obj = this.data;
        int iHashCode2 = (iHashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        String str = this.message;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        boolean z = this.success;
        Object obj = this.data;
        String str = this.message;
        StringBuilder sb = new StringBuilder("WebFileOperationResult(success=");
        sb.append(z);
        sb.append(", data=");
        sb.append(obj);
        sb.append(", message=");
        return StringHelper.appendTwoStrings(sb, str, ")");
    }
}
