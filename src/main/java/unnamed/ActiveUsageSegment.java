/*
 * Holds an immutable record of a usage segment that has started but not yet ended, keyed by
 * session, user and segment ids, with both a wall-clock and an elapsed start time. toRecord closes
 * it into a SegmentSnapshot by adding the end times the caller passes in. equals, hashCode and
 * toString each use all five fields.
 */
package unnamed;

public final class ActiveUsageSegment {

    public final String sessionId;
    public final String userId;
    public final String segmentId;
    public final long startedAtMillis;
    public final long startedAtElapsedMillis;

    public ActiveUsageSegment(long startedAtMillis, long startedAtElapsedMillis, String sessionId,
                              String userId, String segmentId) {
        // Dereferences userId so that a null user id fails here with a NullPointerException;
        // equals and hashCode call methods on sessionId, and equals does on segmentId, so those
        // must be non-null before comparing or hashing.
        userId.getClass();
        this.sessionId = sessionId;
        this.userId = userId;
        this.segmentId = segmentId;
        this.startedAtMillis = startedAtMillis;
        this.startedAtElapsedMillis = startedAtElapsedMillis;
    }

    /**
     * The start fields are copied as they are and the segment is left unchanged, so the same
     * segment can be closed with different end times.
     */
    public final SegmentSnapshot toRecord(long endedAtMillis, long endedAtElapsedMillis) {
        return new SegmentSnapshot(sessionId, userId, startedAtMillis, segmentId, endedAtMillis, endedAtElapsedMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveUsageSegment)) {
            return false;
        }
        ActiveUsageSegment that = (ActiveUsageSegment) obj;
        return sessionId.equals(that.sessionId)
                && ObjectUtils.equal(userId, that.userId)
                && segmentId.equals(that.segmentId)
                && startedAtMillis == that.startedAtMillis
                && startedAtElapsedMillis == that.startedAtElapsedMillis;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in a fixed order with multiplier 31, so swapping two field values
        // changes the hash; the hash of startedAtElapsedMillis is added last without a further
        // multiply.
        int result = sessionId.hashCode();
        String v2 = userId;
        result = result * 31;
        result = StringHashing.mix(result, 31, v2);
        result = StringHashing.mix(result, 31, segmentId);
        result = LongHashing.mix(result, 31, startedAtMillis);
        return Long.hashCode(startedAtElapsedMillis) + result;
    }

    @Override
    public final String toString() {
        return "ActiveUsageSegment(sessionId=" + this.sessionId + ", userId=" + this.userId + ", segmentId=" + this.segmentId + ", startedAtMillis=" + this.startedAtMillis + ", startedAtElapsedMillis=" + this.startedAtElapsedMillis + ")";
    }
}
