/*
 * Result holding an EventRejectReason that passes 11 to CommonUtils3. Equality compares reasons
 * with ==, and hashCode uses the reason directly, so hashing needs a non-null reason.
 */
package unnamed;

public final class RejectedResult extends CommonUtils3 {
    public final EventRejectReason reason;

    public RejectedResult(EventRejectReason reason) {
        super(11);
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof RejectedResult && this.reason == ((RejectedResult) other).reason;
		}
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Rejected(reason=" + this.reason + ")";
    }
}
