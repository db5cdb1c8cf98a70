package unnamed;

/**
 * The analytics event store is at its count or size limit; the event is not stored.
 */
public final class BufferFullException extends Exception {
    public BufferFullException(String message) {
        super(message);
    }
}
