/*
 * Failure outcome of a fetch, with a nullable numeric code and a nullable message, and value-based
 * equality, hashing and printing.
 */
package unnamed;

public final class FailedResult implements FetchResult {
    public final Integer code;
    public final String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        if (!ObjectUtils.areEqual(this.code, failedResult.code)) {
            return false;
        }
        return ObjectUtils.areEqual(this.message, failedResult.message);
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // The hash is the code hash times 31 plus the message hash, with 0 for each null; a null
        // code and a null message give 0.
        int iIntValue = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        return iIntValue + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Failed(code=" + this.code + ", message=" + this.message + ")";
    }

    /**
     * The constructor takes the message first and the code second, which is the reverse of the
     * field order and of toString.
     */
    public FailedResult(String str, Integer num) {
        this.code = num;
        this.message = str;
    }
}
