/*
 * Immutable value pairing an event id with an unattempted count, with equality, hashing and text
 * all built from both fields, so instances with the same id text and count behave as the same map
 * key.
 */
package unnamed;

public final class AnalyticsStoreAcceptResult {

    public final String eventId;
    public final int unattemptedCount;

    public AnalyticsStoreAcceptResult(String eventId, int unattemptedCount) {
        // getClass() throws NullPointerException for a null id, so eventId is never null and
        // hashCode can call it directly.
        eventId.getClass();
        this.eventId = eventId;
        this.unattemptedCount = unattemptedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsStoreAcceptResult)) {
            return false;
        }
        AnalyticsStoreAcceptResult analyticsStoreAcceptResult = (AnalyticsStoreAcceptResult) obj;
        return ObjectUtils.areEqual(this.eventId, analyticsStoreAcceptResult.eventId) && this.unattemptedCount == analyticsStoreAcceptResult.unattemptedCount;
    }

    @Override
    public final int hashCode() {
        // Example: an id whose hash is 2 and a count of 3 give 2*31+3 = 65.
        return Integer.hashCode(this.unattemptedCount) + (this.eventId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnalyticsStoreAcceptResult(eventId=" + this.eventId + ", unattemptedCount=" + this.unattemptedCount + ")";
    }
}
