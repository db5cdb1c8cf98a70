/*
 * Result variant that records why a show was skipped. Two instances are equal when their reasons
 * are the same reference.
 */
package unnamed;

public final class SkippedResult extends ResultBase {
    public final ShowFailureReason reason;

    public SkippedResult(ShowFailureReason showFailureReason) {
        this.reason = showFailureReason;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SkippedResult) && this.reason == ((SkippedResult) obj).reason);
    }

    public final int hashCode() {
        // Throws if reason is null.
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Skipped(reason=" + this.reason + ')';
    }
}
