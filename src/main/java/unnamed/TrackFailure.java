/*
 * A refused track result that compares and hashes by its reason alone, so two failures with the
 * same reason are equal.
 */
package unnamed;

/**
 * The tracker refused the event, with the reason.
 */
public final class TrackFailure implements TrackResult {
    public final TrackFailureReason reason;

    public TrackFailure(TrackFailureReason reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        // Reasons are enum constants, so == matches equal reasons.
        return this == obj || (obj instanceof TrackFailure && ((TrackFailure) obj).reason == reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "TrackFailure(reason=" + reason + ")";
    }
}
