package unnamed;

/**
 * Fails a call made on the wrong thread.
 */
public final class ThreadErrors {

    private ThreadErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
