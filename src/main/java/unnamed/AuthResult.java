/*
 * Holds a code, a state, an error code and error text, compared, hashed and printed as a value
 * over all four fields.
 */
package unnamed;

public final class AuthResult {

    public final String code;
    public final int errCode;

    public final String errStr;

    public final String state;

    /**
     * Argument order differs from field order: the error code comes first, then code, state and
     * error text.
     */
    public AuthResult(int i, String str, String str2, String str3) {
        this.code = str;
        this.state = str2;
        this.errCode = i;
        this.errStr = str3;
    }

    public final boolean isSuccess() {
        String str;
        // Success needs errCode 0 and a non-null code; a null code returns false before
        // StringUtils.isBlank is ever called.
        if (this.errCode != 0 || (str = this.code) == null) {
            return false;
        }
        // XOR with true negates isBlank, so the result is true only when the code is not blank.
        return (StringUtils.isBlank(str) ^ true) == true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResult)) {
            return false;
        }
        AuthResult authResult = (AuthResult) obj;
        if (!ObjectUtils.areEqual(this.code, authResult.code) || !ObjectUtils.areEqual(this.state, authResult.state) || this.errCode != authResult.errCode || !ObjectUtils.areEqual(this.errStr, authResult.errStr)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Code and state fold as code*31+state and are scaled by 31, then
        // MiscUtils.hashCombineInts mixes in errCode before errStr's hash is added; null fields
        // count as 0, e.g. all nulls with errCode 0 give hashCombineInts(0, 0, 31).
        int combined = MiscUtils.hashCombineInts(this.errCode, (((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.state != null ? this.state.hashCode() : 0)) * 31, 31);
        String str = this.errStr;
        return combined + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AuthResult(code=" + this.code + ", state=" + this.state + ", errCode=" + this.errCode + ", errStr=" + this.errStr + ")";
    }
}
