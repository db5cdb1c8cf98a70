package unnamed;

/**
 * The tracker stored the event: its id, for the caller that wants to follow it.
 */
public final class Accepted implements TrackResult {
    public final String eventId;

    public Accepted(String eventId) {
        this.eventId = eventId;
    }
}
