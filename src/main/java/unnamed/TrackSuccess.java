package unnamed;

/**
 * The tracker took the event: sent at once or queued for the next round.
 */
public final class TrackSuccess implements TrackResult {
    public static final TrackSuccess INSTANCE = new TrackSuccess();

    private TrackSuccess() {
    }

    @Override
    public String toString() {
        return "TrackSuccess";
    }
}
