/*
 * Immutable value pairing an AnalyticsEvent with the number of attempts made on it. Equality, hash
 * and string form all use both fields, so two claims of the same event with different attempt
 * counts are unequal.
 */
package unnamed;

public final class AnalyticsClaimedEvent {
    public final AnalyticsEvent entity;
    public final int attemptCount;

    public AnalyticsClaimedEvent(AnalyticsEvent entity, int attemptCount) {
        // getClass() is called only to throw NullPointerException on a null entity, so a built
        // object always has a non-null entity, which hashCode dereferences without a check.
        entity.getClass();
        this.entity = entity;
        this.attemptCount = attemptCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AnalyticsClaimedEvent)) {
            return false;
        } else {
            AnalyticsClaimedEvent other = (AnalyticsClaimedEvent) o;
            if (!ObjectUtils.equal(this.entity, other.entity)) {
                return false;
            } else {
                return this.attemptCount == other.attemptCount;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.entity.hashCode();
        return result * 31 + Integer.hashCode(this.attemptCount);
    }

    @Override
    public final String toString() {
        return "AnalyticsClaimedEvent(entity=" + this.entity + ", attemptCount=" + this.attemptCount + ")";
    }
}
