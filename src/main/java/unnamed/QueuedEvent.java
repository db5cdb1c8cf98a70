package unnamed;

/**
 * An event with the id the tracker gave it.
 */
public final class QueuedEvent {
    public final long id;
    public final TrackerEvent event;

    public QueuedEvent(long id, TrackerEvent event) {
        this.id = id;
        this.event = event;
    }
}
