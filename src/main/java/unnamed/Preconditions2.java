package unnamed;

/**
 * Fails with the message (Kotlin's error()).
 */
public final class Preconditions2 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
