package unnamed;

/**
 * An event waiting for the uploader, with its serialized size in bytes.
 */
public final class PendingEvent {
    public final QueuedEvent event;
    public final int size;

    public PendingEvent(QueuedEvent event, int size) {
        this.event = event;
        this.size = size;
    }
}
