package unnamed;

/**
 * The failure of a call whose envelope carries a non-zero code; its message is the envelope's msg.
 */
public final class ErrorDetail extends Exception {
    public ErrorDetail(String message) {
        super(message);
    }
}
