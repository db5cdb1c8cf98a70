/*
 * Success variant of SyncResult carrying a code string; equality and hash follow the code, so two
 * instances with the same code match.
 */
package unnamed;

public final class SuccessResult2 implements SyncResult {
    public final String code;

    public SuccessResult2(String str) {
        this.code = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // code must be non-null, because equals and hashCode call methods on it directly.
        return (obj instanceof SuccessResult2) && this.code.equals(((SuccessResult2) obj).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.concatThree("Success(code=", this.code, ")");
    }
}
