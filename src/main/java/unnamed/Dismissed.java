/*
 * DialogOutcome case that records why a dialog closed; equality, hashing and the text form all
 * depend only on its CloseReason.
 */
package unnamed;

public final class Dismissed extends DialogOutcome {
    public final CloseReason reason;

    public Dismissed(CloseReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dismissed)) {
            return false;
        }
        // Compared with ==, so two instances are equal only when they hold the very same
        // CloseReason object.
        return this.reason == ((Dismissed) obj).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Dismissed(reason=" + this.reason + ")";
    }
}
