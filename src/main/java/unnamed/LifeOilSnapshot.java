/*
 * Immutable record of a price list, the time it was fetched and a flag called
 * retainedAfterFailure. Equality and hash cover all three fields.
 */
package unnamed;

import java.util.List;

public final class LifeOilSnapshot {
    public final List prices;
    public final long fetchedAtMillis;
    public final boolean retainedAfterFailure;

    public LifeOilSnapshot(long fetchedAtMillis, List prices, boolean retainedAfterFailure) {
        this.prices = prices;
        this.fetchedAtMillis = fetchedAtMillis;
        this.retainedAfterFailure = retainedAfterFailure;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LifeOilSnapshot)) {
            return false;
        }
        LifeOilSnapshot lifeOilSnapshot = (LifeOilSnapshot) obj;
        // The prices list must not be null here, because equals calls prices.equals and hashCode
        // calls prices.hashCode directly.
        return this.prices.equals(lifeOilSnapshot.prices) && this.fetchedAtMillis == lifeOilSnapshot.fetchedAtMillis && this.retainedAfterFailure == lifeOilSnapshot.retainedAfterFailure;
    }

    public final int hashCode() {
        // The list hash is multiplied by 31 and combined with the timestamp, and the boolean's
        // hash is added last, so two snapshots that equals accepts get the same hash.
        return Boolean.hashCode(this.retainedAfterFailure) + CommonUtils4.hashCombine(this.prices.hashCode() * 31, 31, this.fetchedAtMillis);
    }

    public final String toString() {
        return "LifeOilSnapshot(prices=" + this.prices + ", fetchedAtMillis=" + this.fetchedAtMillis + ", retainedAfterFailure=" + this.retainedAfterFailure + ")";
    }
}
