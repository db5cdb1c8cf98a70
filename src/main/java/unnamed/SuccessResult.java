/*
 * Wraps a string as a success value that serves both as a ScanResult2 and as an ApiResult.
 * Equality and hashing are based on the content.
 */
package unnamed;

public final class SuccessResult implements ScanResult2, ApiResult {
    public final String content;

    public SuccessResult(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SuccessResult) {
                SuccessResult other = (SuccessResult) o;
                if (content.equals(other.content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // equals and hashCode both dereference content, so content must be non-null or they throw
        // NullPointerException.
        return content.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concat("Success(content=", content, ")");
    }
}
