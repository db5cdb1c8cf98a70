package unnamed;

/**
 * Fails a call whose argument breaks a rule (Kotlin's require).
 */
public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
