package unnamed;

/**
 * Fails with an IllegalStateException carrying the message.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
