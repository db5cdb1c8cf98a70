/*
 * A StateEvent that wraps one Snapshot. Equality, hash and text all pass through to that snapshot.
 */
package unnamed;

public final class AcceptedSnapshot implements StateEvent {
    public final Snapshot snapshot;

    public AcceptedSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcceptedSnapshot)) {
            return false;
        }
        // If snapshot is null, equals and hashCode throw NullPointerException.
        return this.snapshot.equals(((AcceptedSnapshot) obj).snapshot);
    }

    public final int hashCode() {
        return this.snapshot.hashCode();
    }

    public final String toString() {
        return "Accepted(snapshot=" + this.snapshot + ")";
    }
}
