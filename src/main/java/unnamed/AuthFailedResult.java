/*
 * Immutable failure result for a sync, holding an integer error code and a nullable message, and
 * compared, hashed and printed by value.
 */
package unnamed;

public final class AuthFailedResult implements SyncResult {
    public final int errCode;
    public final String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthFailedResult)) {
            return false;
        }
        AuthFailedResult authFailedResult = (AuthFailedResult) obj;
        if (this.errCode != authFailedResult.errCode) {
            return false;
        }
        return ObjectUtils.areEqual(this.message, authFailedResult.message);
    }

    @Override
    public final int hashCode() {
        // The hash is the errCode hash times 31 plus the message hash, with 0 for a null message;
        // for example, errCode 2 and a null message give 62.
        int iA = Integer.hashCode(this.errCode) * 31;
        String str = this.message;
        return iA + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "AuthFailed(errCode=" + this.errCode + ", message=" + this.message + ")";
    }

    public AuthFailedResult(int i, String str) {
        this.errCode = i;
        this.message = str;
    }
}
