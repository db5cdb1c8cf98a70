package unnamed;

/**
 * Fails a call made in a state that does not allow it (Kotlin's check).
 */
public final class StateChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
