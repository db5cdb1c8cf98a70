/*
 * Immutable wrapper that marks a successful CenterAuthTokenResp; equality and hash come from the
 * wrapped value, and toString prints Success(result=...).
 */
package unnamed;

public final class SuccessResult3 {
    public final CenterAuthTokenResp value;

    public SuccessResult3(CenterAuthTokenResp centerAuthTokenResp) {
        this.value = centerAuthTokenResp;
    }


    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // value is dereferenced directly, so it is expected to be non-null.
        return (obj instanceof SuccessResult3) && this.value.equals(((SuccessResult3) obj).value);
    }


    public final int hashCode() {
        return this.value.hashCode();
    }


    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(result=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
