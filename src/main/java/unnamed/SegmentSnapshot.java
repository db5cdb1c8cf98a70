package unnamed;

/**
 * A finished stretch of app usage: who, which session and segment, and when it started and ended.
 */
public final class SegmentSnapshot {
    public final String sessionId;
    public final String userId;
    public final long startedAtMillis;
    public final String segmentId;
    public final long endedAtMillis;
    public final long endedAtElapsedMillis;

    public SegmentSnapshot(String sessionId, String userId, long startedAtMillis, String segmentId,
                           long endedAtMillis, long endedAtElapsedMillis) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.startedAtMillis = startedAtMillis;
        this.segmentId = segmentId;
        this.endedAtMillis = endedAtMillis;
        this.endedAtElapsedMillis = endedAtElapsedMillis;
    }
}
