package unnamed;

/**
 * The cancel handler that a CompletedContinuation keeps; no member of it is called.
 */
public interface CancelHandler {
}
