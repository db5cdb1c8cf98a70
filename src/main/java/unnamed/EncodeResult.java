package unnamed;

/**
 * An event checked and serialized for the tracker, or the reason it can't be sent.
 */
public interface EncodeResult {
}
