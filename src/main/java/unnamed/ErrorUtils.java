package unnamed;

/**
 * Throwing helpers: a view binding that misses a view fails with NullPointerException, a state
 * check that names a value fails with IllegalStateException.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    public static void raise(String message) {
        throwNpe(message);
    }

    public static void report(String message) {
        throwNpe(message);
    }

    public static void throwNullPointer(String message) {
        throwNpe(message);
    }

    public static void fail(String message) {
        throwNpe(message);
    }

    /** Fails with the message followed by the value. */
    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
