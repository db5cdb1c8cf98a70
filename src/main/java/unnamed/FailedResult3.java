/*
 * Failure ScaleResult carrying a reason string and behaving as a value. Two instances are equal
 * when their reasons are equal, the hash is the reason's hash, and toString renders
 * Failed(reason=…).
 */
package unnamed;

public final class FailedResult3 extends ScaleResult {
    public final String reason;

    public FailedResult3(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FailedResult3) {
            FailedResult3 that = (FailedResult3) other;
            if (this.reason.equals(that.reason)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return StringHelper.concatThree("Failed(reason=", this.reason, ")");
    }
}
