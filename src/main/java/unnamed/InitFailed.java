/*
 * Holds the reason a tracker start was refused, and compares two results by that reason.
 */
package unnamed;

/**
 * The tracker was not started, with the reason.
 */
public final class InitFailed implements InitResult {
    public final InitFailure reason;

    public InitFailed(InitFailure reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        // Reasons are compared with ==, so two results are equal only when they hold the same
        // reason instance.
        return this == obj || (obj instanceof InitFailed && ((InitFailed) obj).reason == reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "InitFailed(reason=" + reason + ")";
    }
}
