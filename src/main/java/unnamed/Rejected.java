/*
 * Tracking result that records why an event was rejected, as an EventErrorCode. equals compares
 * reason by reference, and hashCode and toString delegate to it.
 */
package unnamed;

public final class Rejected implements TrackResult {
    public final EventErrorCode reason;

    public Rejected(EventErrorCode reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Rejected) && this.reason == ((Rejected) obj).reason;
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
