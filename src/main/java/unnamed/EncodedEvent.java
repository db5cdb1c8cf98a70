package unnamed;

/**
 * An encoded event with its serialized size in bytes.
 */
public final class EncodedEvent implements EncodeResult {
    public final QueuedEvent event;
    public final int size;

    public EncodedEvent(QueuedEvent event, int size) {
        this.event = event;
        this.size = size;
    }
}
